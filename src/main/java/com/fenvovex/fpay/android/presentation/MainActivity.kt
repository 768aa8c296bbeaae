package com.fenvovex.fpay.android.presentation

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.fenvovex.fpay.android.R
import com.fenvovex.fpay.android.databinding.ActivityMainBinding
import kotlin.system.exitProcess

/**
 * La clase [MainActivity] es la actividad principal de la aplicación[AppCompatActivity].
 *
 * ## Funcionalidades Clave
 * - Mostrar el splashscreen y cargar la vista principal
 * - Mostrar el texto con enlaces y el botón para cerrar la aplicación
 */
class MainActivity : AppCompatActivity() {

  private var binding: ActivityMainBinding? = null
  private lateinit var appBarConfiguration: AppBarConfiguration

  private lateinit var navController: NavController

  /**
   * Función principal que se utiliza para cargar la vista.
   * `bundle` puede utilizarse para pasar información necesaria para la creación entre pantallas.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    // activa y manipula el ciclo de vida del splashscreen
    val screen = installSplashScreen()
    // installSplashScreen above has to run before super.onCreate, which is why the super call
    // comes second.
    super.onCreate(savedInstanceState)

    // This must come before the findViewById calls below, because they need the inflated layout.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

    // se hace una comprobación para volver a mostrar el splashscreen
    screen.setKeepOnScreenCondition {
      this.shouldKeepOnScreen()
    }
    // la vista se dibuja detrás de las barras del sistema
    WindowCompat.setDecorFitsSystemWindows(window, false)

    // texto con enlaces y botón para cerrar la aplicación
    val loginVersionDescription = findViewById<TextView>(R.id.loginVersionDescription)
    val exitButton = findViewById<TextView>(R.id.exitButton)

    // Without a movement method, links in the HTML text render but do not respond to taps.
    loginVersionDescription.movementMethod = LinkMovementMethod.getInstance()

    loginVersionDescription.text = Html.fromHtml(
      getString(R.string.url_fpay_doubts_by_close)
    )

    exitButton.setOnClickListener {
      finish()
      // finish alone only closes this activity. exitProcess(0) then ends the whole process, so
      // nothing after it runs.
      exitProcess(0)
    }
  }

  // definimos la condicion para mostrar el splashsreen en la aplicación
  private fun shouldKeepOnScreen(): Boolean {
    // This is always false, so the splash closes as soon as the first frame is ready.
    return false
  }

  override fun onSupportNavigateUp(): Boolean {
    return navController.navigateUp(appBarConfiguration)
            || super.onSupportNavigateUp()
  }
}
