/*
 * Gets a Repository from Repository.getInstance, passing the local, network and BLE data-source
 * singletons; the network source needs a Context, and any null singleton makes the !! throw.
 */
package com.lorririx.app.data

import android.content.Context
import com.lorririx.app.data.ble.BleDataSourceImpl
import com.lorririx.app.data.local.LocalDataSourceImpl
import com.lorririx.app.data.net.NetDataSourceImpl

object Injection {
    @JvmStatic
    fun provideRepository(context: Context): Repository {
        return Repository.getInstance(LocalDataSourceImpl.getInstance()!!,
                NetDataSourceImpl.getInstance(context)!!,
                 BleDataSourceImpl.getInstance()!!
            )
    }
}
