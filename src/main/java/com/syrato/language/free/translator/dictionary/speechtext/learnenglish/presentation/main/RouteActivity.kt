package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import unnamed.AdFreeStatus
import unnamed.AppRoute
import unnamed.DeepLinkIntents
import unnamed.NavigationState
import unnamed.RouteContent
import unnamed.RouteContextListener
import unnamed.RouteLaunchBlock
import unnamed.RouteRequest
import unnamed.StartRoute
import unnamed.WindowSetup
import unnamed.dk6
import unnamed.ew7
import unnamed.jz1
import unnamed.l6
import unnamed.mn5
import unnamed.nw
import unnamed.ryb
import unnamed.snd
import unnamed.vi7
import unnamed.wy1
import unnamed.yk

/**
 * Shows the route passed as a serialized [AppRoute] in the "route" extra of an intent that
 * targets this class, or a default route when there is none or it can't be decoded.
 */
class RouteActivity : nw(), mn5 {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        /** This screen showing [request] (its "route" extra). */
        @JvmStatic
        fun newIntent(context: Context, request: RouteRequest): Intent =
            Intent(context, RouteActivity::class.java).putExtra(DeepLinkIntents.EXTRA, DeepLinkIntents.encode(request))
    }

    @JvmField
    @Volatile
    var component: l6? = null
    lateinit var navigationState: NavigationState
    val lock = Any()
    var componentInjected = false
    val isForeground: ew7

    init {
        addOnContextAvailableListener(RouteContextListener(this, 3.toByte()))
        isForeground = mutableStateOf(true)
    }

    override fun a(): Any? {
        return getComponent().a();
    }

    override val defaultViewModelProviderFactory: ryb get() {
        return vi7.r(this, super.defaultViewModelProviderFactory);
    }

    fun getComponent(): l6 {
        // Double-checked creation under lock, so at most one l6 is stored per activity.
        return component ?: synchronized(lock) {
            component ?: l6(this).also { component = it }
        }
    }

    private fun initOnCreate(savedInstanceState: Bundle?) {
        // super.onCreate is called here, so onCreate must not call it again.
        super.onCreate(savedInstanceState);
        getComponent().d();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowSetup.apply(this)
        initOnCreate(savedInstanceState)

        // The extra is read only when the intent explicitly names this class. Any other intent
        // uses the default route.
        val route: AppRoute? = intent
            .takeIf { it.component?.className == RouteActivity::class.java.name }
            ?.getStringExtra("route")
            ?.let { runCatching { dk6.d.a(AppRoute.serializer(), it) as AppRoute }.getOrNull() }
        val startRoute: AppRoute = route
            ?: StartRoute(null, null, false, null, null, null, null, null, null, false, 1023)

        wy1.a(this, jz1(-165940190, true, RouteContent(this, startRoute, 0.toByte())))
        yk.c0(snd.X(this), null, null, RouteLaunchBlock(this, null, 1.toByte()), 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        getComponent().b()
    }

    override fun onResume() {
        super.onResume()
        // isForeground holds "not ad-free" and is refreshed on every resume.
        isForeground.value = !AdFreeStatus.isAdFree(this)
    }
}
