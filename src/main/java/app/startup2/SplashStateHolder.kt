/*
 * Holds a mutable home destination that starts at SPLASH.
 */
package app.startup2

import app.profile.navigation.HomeDestination

class SplashStateHolder {
    var state: HomeDestination = HomeDestination.SPLASH
}
