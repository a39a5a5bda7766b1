/*
 * The README's start command, written for this project: starts the app under Robolectric (its host
 * here) by the manifest's launcher intent, with the stand-in server running, lets it settle, prints
 * which activity and dialog show, and writes a PNG of the screen to target/start-screen.png.
 */
package com.example.phonetest.host

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        println("server: " + AppHost.server.baseUrl())
        val host = AppHost()
        host.start()
        host.settle(2500)
        val file = File("target/start-screen.png")
        println("activity: " + host.current()?.javaClass?.name)
        println("dialog: " + host.dialogs().joinToString { it.javaClass.name }.ifEmpty { "none" })
        host.screenshot(file)
        println("screen: " + file.absolutePath)
    }
}
