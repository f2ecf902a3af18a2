package base

import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import viewmodel.SentencesViewModel

/**
 * The base of the screens that take their view models from Koin. Each screen starts its own Koin
 * container at first use (getViewModel asks a KoinComponent for it), so the Application class has
 * nothing to start.
 */
open class BaseActivity : AppCompatActivity(), KoinComponent {
    private val koinApplication by lazy {
        koinApplication {
            androidContext(application)
            modules(module { viewModel { SentencesViewModel(androidApplication()) } })
        }
    }

    override fun getKoin(): Koin = koinApplication.koin
}
