package app.gson;

import com.google.gson.Gson;

import app.hotelinfo.content.Checks;
import app.hotelinfo.content.Factory;

public final class GsonProvider2 implements Factory<Gson> {
    /**
     * The Gson from createGson is passed through Checks.checkProvided before it is returned.
     */
    public static Gson provideGson(GsonProvider instance) {
        return Checks.checkProvided(instance.createGson());
    }
}
