/*
 * Shows a small popup with copy, delete and full-screen icons next to an anchor view and reports
 * the tapped icon to a MenuSelectListener. The two static show methods each build a new instance,
 * which inflates the layout and wires every icon to the shared onClick. The show methods share
 * computeYOffset, which places the menu below the anchor or flips it above when little screen
 * height remains. A tap calls exactly one listener method and then dismisses the popup.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.popupViews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.MenuSelectListener;

public class CustomMenu extends PopupWindow implements
        View.OnClickListener {

    /**
     * Set once by the constructor and called from onClick; every icon tap goes through it.
     */
    private MenuSelectListener menuSelectListener;

    /**
     * Private, so menus come only from the two static show methods, each of which builds and shows
     * a new instance per call.
     */
    private CustomMenu(Context context, MenuSelectListener listener) {
        super(context);
        menuSelectListener = listener;
        initMenu(context);
    }

    /**
     * Converts dp to whole pixels with the system display density, truncating the fraction. For
     * example, 9dp at density 2.625 is 23.625, which becomes 23.
     */
    private static int getDisplayMetricsOfView(float dpValue) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics);
    }

    /**
     * This is the full display width from the system metrics, not the measured width of the popup.
     */
    private static int getPopUpWidthPixels() {
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        return width;
    }

    private static int getPopupHeightPixels() {
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        return height;
    }

    private void initMenu(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_horz_popup_menu, null);
        this.setContentView(view);
        ImageView ivCopy = view.findViewById(R.id.iv_copy);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ImageView ivFullScreen = view.findViewById(R.id.iv_full);

        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setTouchable(true);
        // A non-null background drawable is set along with outside-touchable and focusable, which
        // PopupWindow uses to dismiss on outside taps and back presses.
        this.setBackgroundDrawable(new BitmapDrawable());

        ivCopy.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivFullScreen.setOnClickListener(this);

    }

    private static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Starts 9dp above the anchor's bottom edge and measures the room left below it. At density 2
     * with a 1920px screen and a 100px anchor whose top is at y=1500, anchorY is 1600 and the room
     * is 320. That is not more than 160dp (320px), so the offset becomes -18 - 100 - 96 = -214,
     * placing the menu above the anchor.
     */
    private static int computeYOffset(View anchorView) {
        /* vertical  */
        int yOffset = -getDisplayMetricsOfView(9);

        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);

        int anchorY = anchorLocation[1] + anchorView.getHeight();

        // Not enough room below the anchor: show the popup above it instead
        int heightDelta = getPopupHeightPixels() - anchorY;
        if (heightDelta <= getDisplayMetricsOfView(160)) {
            yOffset = yOffset - anchorView.getHeight() - getDisplayMetricsOfView(48);
        }
        return yOffset;
    }

    /**
     * Shows the menu as a drop-down of anchorView, shifted 16dp to the left, with the shared
     * vertical placement.
     */
    public static void showLeftPopUp(View anchorView,
                                     MenuSelectListener listener) {
        Context context = anchorView.getContext();
        CustomMenu popupMenu = new CustomMenu(context, listener);

        /* horizontal */
        int xOffset = -getDisplayMetricsOfView(16);

        int yOffset = computeYOffset(anchorView);

        popupMenu.showAsDropDown(anchorView, xOffset, yOffset);

    }

    public static void showRightPopUp(View anchorView,
                                      MenuSelectListener listener) {
        Context context = anchorView.getContext();
        CustomMenu popupMenu = new CustomMenu(context, listener);

        int width = getPopUpWidthPixels();
        /* horizontal */
        int xOffset = isRtl(context) ? -width : width;

        int yOffset = computeYOffset(anchorView);

        popupMenu.showAsDropDown(anchorView, xOffset, yOffset);
    }


    /**
     * A null view is ignored and leaves the popup open. Any id other than copy or delete, not just
     * iv_full, is treated as full screen. Dismissal happens after the listener call, so the
     * listener runs while the popup is still showing.
     */
    @Override
    public void onClick(View v) {

        if (v != null) {
            if (v.getId() == R.id.iv_copy) {
                menuSelectListener.onSelectCopy();
            } else if (v.getId() == R.id.iv_delete) {
                menuSelectListener.onSelectDelete();
            } else {
                menuSelectListener.onSelectFullScreen();
            }
            dismiss();
        }

    }
}
