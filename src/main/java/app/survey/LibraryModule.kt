/*
 * Holds the Application that other singletons read; init stores only the first one given, and
 * later calls leave it unchanged.
 */
package app.survey

import android.app.Application

object LibraryModule {

    @Volatile
    lateinit var application: Application

    fun init(_application: Application) {
        if(!isInitialized()){
            synchronized(this){
                application = _application
            }
        }
    }

    fun isInitialized():Boolean = ::application.isInitialized
}
