/*
 * Exposes three fixed int arrays as public static fields; nothing in this class reads or changes
 * them.
 */
package app.resources;

// Attribute resource id arrays.
public final class ResourceIds {
    /**
     * Each array's values rise from first to last; icon holds seven entries, text six and layout
     * nineteen.
     */
    public static final int[] iconAttrIds = {2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
        2130969331};
    public static final int[] textAttrIds = {2130968898, 2130968911, 2130969342, 2130969343, 2130969461, 2130969472};
    public static final int[] layoutAttrIds = {2130969424, 2130969425, 2130969428, 2130969431, 2130969432, 2130969433,
        2130969434, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969444, 2130969445,
        2130969446, 2130969449, 2130969451, 2130969452};
}
