/*
 * Shows a single Compose screen for a start route chosen in onCreate. It uses the same component
 * pattern as MainActivity: one ActivityComponents created under lock, with its host-created hook
 * after super.onCreate and its host-destroyed hook after super.onDestroy. onResume sets
 * isForeground to the inverse of the ad-free status.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import unnamed.ActivityComponents
import unnamed.AdFreeStatus
import unnamed.AppRoute
import unnamed.BaseActivity
import unnamed.ComponentOwner
import unnamed.ComposableBlock
import unnamed.DeepLinkIntents
import unnamed.NavigationState
import unnamed.RouteContent
import unnamed.RouteContextListener
import unnamed.RouteLaunchBlock
import unnamed.RouteRequest
import unnamed.StartRoute
import unnamed.ViewModelFactories

/**
 * Shows the route passed as a serialized [AppRoute] in the "route" extra of an intent that
 * targets this class, or a default route when there is none or it can't be decoded.
 */
class RouteActivity : BaseActivity(), ComponentOwner {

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
    var component: ActivityComponents? = null
    lateinit var navigationState: NavigationState
    val lock = Any()
    var componentInjected = false
    /**
     * Set to true in init and, on each resume, to the inverse of the ad-free status. It is
     * therefore false while the user is ad-free.
     */
    val isForeground: MutableState<Boolean>

    init {
        addOnContextAvailableListener(RouteContextListener(this, 3.toByte()))
        isForeground = mutableStateOf(true)
    }

    override fun generatedComponent(): Any? {
        return getComponent().generatedComponent();
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory);
    }

    /**
     * At most one ActivityComponents is kept per activity, and generatedComponent and both
     * lifecycle hooks share it.
     */
    fun getComponent(): ActivityComponents {
        // Double-checked creation under lock, so at most one component manager is stored per activity.
        return component ?: synchronized(lock) {
            component ?: ActivityComponents(this).also { component = it }
        }
    }

    private fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        getComponent().onHostCreated();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        initOnCreate(savedInstanceState)

        // takeIf requires the intent's explicit component to be this class. Intents without a
        // component, or aimed at another class, get the default route.
        val route: AppRoute? = intent
            .takeIf { it.component?.className == RouteActivity::class.java.name }
            ?.getStringExtra("route")
            ?.let { runCatching { Json.decodeFromString(AppRoute.serializer(), it) }.getOrNull() }
        val startRoute: AppRoute = route
            ?: StartRoute(null, null, false, null, null, null, null, null, null, false, 1023)

        // startRoute is fixed when the content is set. This class doesn't override onNewIntent, so
        // later intents don't change it.
        setContent(content = ComposableBlock(-165940190, true, RouteContent(this, startRoute, 0.toByte())).content)
        lifecycleScope.launch(block = RouteLaunchBlock(this, null, 1.toByte()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The component's destroy hook runs after super.onDestroy, the same order MainActivity
        // uses.
        getComponent().onHostDestroyed()
    }

    override fun onResume() {
        super.onResume()
        isForeground.value = !AdFreeStatus.isAdFree(this)
    }
}
