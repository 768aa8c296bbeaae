package com.fenvovex.fpay.android.commons.domain

class ValidatePhoneArgentina: ValidatorPhoneNumber() {
    override fun validateCountryNumber(prefix: String): Boolean {
        TODO("Not yet implemented")
    }

    override fun validatePhoneNumber(phone: String): Boolean {
        TODO("Not yet implemented")
    }

    override fun validateAreaNumber(area: String): Boolean {
        TODO("Not yet implemented")
    }
}
