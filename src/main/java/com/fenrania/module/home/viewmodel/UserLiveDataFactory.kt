/*
 * Each call returns a new MutableLiveData of User, empty until a value is set.
 */
package com.fenrania.module.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenrania.and.libapp.entiy.User

internal object UserLiveDataFactory : () -> MutableLiveData<User> {
    override operator fun invoke(): MutableLiveData<User> = MutableLiveData<User>();

}
