package com.fenvovex.fpay.android.dependency

import android.app.Application

/**
 * La clase [FpayApplication] es el punto de entrada principal de la aplicación.
 */
class FpayApplication : Application() {
}
