/*
 * The app's Application, named by the manifest. Later issues give it the services, push engine,
 * watch manager and relay client that the rest of the app reaches through it.
 */
package com.prisalin.teleply

import android.app.Application

class NativeApplication : Application()
