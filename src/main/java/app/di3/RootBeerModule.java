package app.di3;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

/**
 * The activity graph's root-check module (field rootBeerModule of DaggerAppComponent's ActivityComponentImpl):
 * hands MainActivity a RootBeer for the context, whose isRooted() it checks in release builds.
 */
public final class RootBeerModule {

    public RootBeer provideRootBeer(Context context) {
        return new RootBeer(context);
    }
}
