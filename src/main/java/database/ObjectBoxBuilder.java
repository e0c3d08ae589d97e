/*
 * Describes the on-device database schema in code and hands back an ObjectBox store builder for
 * it. builder() first serializes the model through getModel(), which sets the last-used entity,
 * index and relation ids and then runs one build method per entity. Each of those declares the
 * entity's id and last property id, adds its properties with their types and flags, and closes the
 * entity. builder() then registers the thirteen EntityInfo objects in the same order as the model
 * and returns the builder unbuilt. Every entity has a Long id key, a NOT_NULL timeStamp and a json
 * payload, and most also have a hotelCode, mediaId or reservationCode column.
 */
package database;

import com.ralretia.app.openbox.model.ArtContentEntityInfo;
import com.ralretia.app.openbox.model.CountryContentEntityInfo;
import com.ralretia.app.openbox.model.FaqContentEntityInfo;
import com.ralretia.app.openbox.model.HotelContentEntityInfo;
import com.ralretia.app.openbox.model.HotelDetailsContentEntityInfo;
import com.ralretia.app.openbox.model.HotelRoomContentEntityInfo;
import com.ralretia.app.openbox.model.MediaChannelContentEntityInfo;
import com.ralretia.app.openbox.model.MediaMovieContentEntityInfo;
import com.ralretia.app.openbox.model.MunicipalityContentEntityInfo;
import com.ralretia.app.openbox.model.ProfileContentEntityInfo;
import com.ralretia.app.openbox.model.RemoteConfigContentEntityInfo;
import com.ralretia.app.openbox.reservation.model.ReservationContentEntityInfo;
import com.ralretia.app.openbox.reservation.model.ReservationDetailsContentEntityInfo;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Builder of the ObjectBox store of the content entities: the model of every entity, with the
 * entity ids that each EntityInfo gives and the property ids of its Property objects.
 */
public class ObjectBoxBuilder {

    /**
     * Returns the builder, not a store: the caller can add options such as the Android context and
     * must call build() to open the database.
     */
    public static BoxStoreBuilder builder() {
        // getModel() runs once here, and its byte array becomes the schema the store opens with.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // There is one entity() call for each entity built in getModel(), thirteen in all and in
        // the same order, so a new entity has to be added both here and there.
        builder.entity(ArtContentEntityInfo.INSTANCE);
        builder.entity(CountryContentEntityInfo.INSTANCE);
        builder.entity(FaqContentEntityInfo.INSTANCE);
        builder.entity(HotelContentEntityInfo.INSTANCE);
        builder.entity(HotelDetailsContentEntityInfo.INSTANCE);
        builder.entity(HotelRoomContentEntityInfo.INSTANCE);
        builder.entity(MediaChannelContentEntityInfo.INSTANCE);
        builder.entity(MediaMovieContentEntityInfo.INSTANCE);
        builder.entity(MunicipalityContentEntityInfo.INSTANCE);
        builder.entity(ProfileContentEntityInfo.INSTANCE);
        builder.entity(RemoteConfigContentEntityInfo.INSTANCE);
        builder.entity(ReservationContentEntityInfo.instance);
        builder.entity(ReservationDetailsContentEntityInfo.instance);
        return builder;
    }

    /**
     * Builds the schema as the byte array ObjectBox reads: each call below adds to the one
     * ModelBuilder, and build() serializes whatever it holds at the end.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id names the highest entity, 13, with the same uid that
        // ReservationDetailsContentEntity declares; a new entity would take id 14 with a fresh
        // uid, and this line would move to it.
        modelBuilder.lastEntityId(13, 8332808477171375209L);
        // No entity below declares an index or a relation, so both of these last ids stay at zero.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // Entities enter the model in this order, and each method finishes its entity before the
        // next one begins.
        buildEntityArtContentEntity(modelBuilder);
        buildEntityCountryContentEntity(modelBuilder);
        buildEntityFaqContentEntity(modelBuilder);
        buildEntityHotelContentEntity(modelBuilder);
        buildEntityHotelDetailsContentEntity(modelBuilder);
        buildEntityHotelRoomContentEntity(modelBuilder);
        buildEntityMediaChannelContentEntity(modelBuilder);
        buildEntityMediaMovieContentEntity(modelBuilder);
        buildEntityMunicipalityContentEntity(modelBuilder);
        buildEntityProfileContentEntity(modelBuilder);
        buildEntityRemoteConfigContentEntity(modelBuilder);
        buildEntityReservationContentEntity(modelBuilder);
        buildEntityReservationDetailsContentEntity(modelBuilder);

        // Every entity must have called entityDone() before the model is serialized here.
        return modelBuilder.build();
    }

    /**
     * Art holds a hotel-scoped list of strings in four properties, with ids 1 to 4.
     */
    private static void buildEntityArtContentEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ArtContentEntity");
        // lastPropertyId repeats the id and uid of json, the highest of the four properties; a
        // fifth property would get id 5 and move this pair to it.
        entityBuilder.id(1, 3963293811375813014L).lastPropertyId(4, 5971984517002744075L);

        // The ID flag makes this Long the object's key, which ObjectBox assigns on insert.
        entityBuilder.property("id", PropertyType.Long).id(1, 2723195203671641743L)
            .flags(PropertyFlags.ID);
        // Has no flags, so hotelCode may be null.
        entityBuilder.property("hotelCode", PropertyType.String).id(2, 2877488472272100653L);
        // NOT_NULL marks timeStamp as never null in storage.
        entityBuilder.property("timeStamp", PropertyType.Long).id(3, 7358524127853184897L)
            .flags(PropertyFlags.NOT_NULL);
        // json is a StringVector here, a list of strings, and NON_PRIMITIVE_TYPE marks that it
        // maps to an object field rather than a primitive.
        entityBuilder.property("json", PropertyType.StringVector).id(4, 5971984517002744075L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);

        // Closes this entity in the model so that the next modelBuilder.entity() call starts a new
        // one.
        entityBuilder.entityDone();
    }

    /**
     * Country has no hotelCode, so its three properties put timeStamp at id 2 and json at id 3.
     */
    private static void buildEntityCountryContentEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("CountryContentEntity");
        entityBuilder.id(2, 1819586948236805058L).lastPropertyId(3, 7268383846122072236L);

        entityBuilder.property("id", PropertyType.Long).id(1, 6951121417714018536L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("timeStamp", PropertyType.Long).id(2, 8138654999720794685L)
            .flags(PropertyFlags.NOT_NULL);
        // A single String json, unlike the StringVector in the Art and HotelRoom entities.
        entityBuilder.property("json", PropertyType.String).id(3, 7268383846122072236L);

        entityBuilder.entityDone();
    }

    /**
     * Same layout as Art, except that json is one String rather than a list.
     */
    private static void buildEntityFaqContentEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("FaqContentEntity");
        entityBuilder.id(3, 1503221648099733318L).lastPropertyId(4, 7532835091513952880L);

        entityBuilder.property("id", PropertyType.Long).id(1, 6392503846752572507L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("hotelCode", PropertyType.String).id(2, 2170732978718818917L);
        entityBuilder.property("timeStamp", PropertyType.Long).id(3, 5331470891604166998L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("json", PropertyType.String).id(4, 7532835091513952880L);

        entityBuilder.entityDone();
    }

    /**
     * Hotel uses the same four properties as Faq: id, hotelCode, timeStamp and a String json.
     */
    private static void buildEntityHotelContentEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("HotelContentEntity");
        entityBuilder.id(4, 2674807252452555636L).lastPropertyId(4, 3860809799520457132L);

        entityBuilder.property("id", PropertyType.Long).id(1, 7927012791993036332L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("hotelCode", PropertyType.String).id(2, 9138283873741629230L);
        entityBuilder.property("timeStamp", PropertyType.Long).id(3, 8892290433485451406L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("json", PropertyType.String).id(4, 3860809799520457132L);

        entityBuilder.entityDone();
    }

    /**
     * Entity 5 mirrors Hotel's four properties, each with its own uid.
     */
    private static void buildEntityHotelDetailsContentEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("HotelDetailsContentEntity");
        entityBuilder.id(5, 1903708793350634303L).lastPropertyId(4, 6874967118657739618L);

        entityBuilder.property("id", PropertyType.Long).id(1, 4641751888444498868L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("hotelCode", PropertyType.String).id(2, 7378135937129719273L);
        entityBuilder.property("timeStamp", PropertyType.Long).id(3, 6774067454938151649L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("json", PropertyType.String).id(4, 6874967118657739618L);

        entityBuilder.entityDone();
    }

    /**
     * Entity 6 is the second entity whose json is a StringVector, and it carries the same
     * non-primitive flag as Art.
     */
    private static void buildEntityHotelRoomContentEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("HotelRoomContentEntity");
        entityBuilder.id(6, 8680868190632418026L).lastPropertyId(4, 7724957699630115646L);

        entityBuilder.property("id", PropertyType.Long).id(1, 2751376241204679507L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("hotelCode", PropertyType.String).id(2, 7854093419587920828L);
        entityBuilder.property("timeStamp", PropertyType.Long).id(3, 5845403669136160300L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("json", PropertyType.StringVector).id(4, 7724957699630115646L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);

        entityBuilder.entityDone();
    }

    /**
     * Adds mediaId as property 3, which pushes timeStamp to 4 and json to 5; lastPropertyId
     * follows json at 5.
     */
    private static void buildEntityMediaChannelContentEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MediaChannelContentEntity");
        entityBuilder.id(7, 1715717455767690152L).lastPropertyId(5, 7962321902815588156L);

        entityBuilder.property("id", PropertyType.Long).id(1, 8449734506101722851L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("hotelCode", PropertyType.String).id(2, 6151388247904042055L);
        // mediaId is a String with no flags, so, like hotelCode, it may be null.
        entityBuilder.property("mediaId", PropertyType.String).id(3, 7931305670431331003L);
        entityBuilder.property("timeStamp", PropertyType.Long).id(4, 4380579782599392652L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("json", PropertyType.String).id(5, 7962321902815588156L);

        entityBuilder.entityDone();
    }

    /**
     * Entity 8 repeats the channel layout: five properties, with mediaId at 3.
     */
    private static void buildEntityMediaMovieContentEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MediaMovieContentEntity");
        entityBuilder.id(8, 6212329850369066791L).lastPropertyId(5, 7162846235316534584L);

        entityBuilder.property("id", PropertyType.Long).id(1, 1686790709612144841L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("hotelCode", PropertyType.String).id(2, 3056007149535183328L);
        entityBuilder.property("mediaId", PropertyType.String).id(3, 7532647873139801107L);
        entityBuilder.property("timeStamp", PropertyType.Long).id(4, 2760393070487807310L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("json", PropertyType.String).id(5, 7162846235316534584L);

        entityBuilder.entityDone();
    }

    /**
     * Entity 9 keeps only id, timeStamp and json, like Country.
     */
    private static void buildEntityMunicipalityContentEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MunicipalityContentEntity");
        entityBuilder.id(9, 2204733024235372219L).lastPropertyId(3, 4513747906339605570L);

        entityBuilder.property("id", PropertyType.Long).id(1, 2845573493648617979L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("timeStamp", PropertyType.Long).id(2, 5854974661471709309L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("json", PropertyType.String).id(3, 4513747906339605570L);

        entityBuilder.entityDone();
    }

    /**
     * Entity 10 has the same three properties, with no hotel or reservation column.
     */
    private static void buildEntityProfileContentEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ProfileContentEntity");
        entityBuilder.id(10, 6836465473935500772L).lastPropertyId(3, 4837768566822519499L);

        entityBuilder.property("id", PropertyType.Long).id(1, 3585962837848710815L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("timeStamp", PropertyType.Long).id(2, 7019332111712788126L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("json", PropertyType.String).id(3, 4837768566822519499L);

        entityBuilder.entityDone();
    }

    /**
     * Entity 11 is the last of the three-property entities.
     */
    private static void buildEntityRemoteConfigContentEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("RemoteConfigContentEntity");
        entityBuilder.id(11, 1459671906749408024L).lastPropertyId(3, 3356928032842320091L);

        entityBuilder.property("id", PropertyType.Long).id(1, 3936702239211215780L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("timeStamp", PropertyType.Long).id(2, 8033223962244258816L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("json", PropertyType.String).id(3, 3356928032842320091L);

        entityBuilder.entityDone();
    }

    /**
     * The reservation entities swap hotelCode for a reservationCode String at id 2 and keep four
     * properties.
     */
    private static void buildEntityReservationContentEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ReservationContentEntity");
        entityBuilder.id(12, 4905703431441737548L).lastPropertyId(4, 3497704204567292014L);

        entityBuilder.property("id", PropertyType.Long).id(1, 7005264260722247151L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("reservationCode", PropertyType.String).id(2, 4420837630895358138L);
        entityBuilder.property("timeStamp", PropertyType.Long).id(3, 6748799096983251960L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("json", PropertyType.String).id(4, 3497704204567292014L);

        entityBuilder.entityDone();
    }

    /**
     * Entity 13 has the highest entity id, so its id and uid must equal the pair passed to
     * lastEntityId in getModel().
     */
    private static void buildEntityReservationDetailsContentEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ReservationDetailsContentEntity");
        entityBuilder.id(13, 8332808477171375209L).lastPropertyId(4, 6874032686632113286L);

        entityBuilder.property("id", PropertyType.Long).id(1, 8876818026074111865L)
            .flags(PropertyFlags.ID);
        // reservationCode, like hotelCode, has no flags and may be null.
        entityBuilder.property("reservationCode", PropertyType.String).id(2, 4838197715629795713L);
        entityBuilder.property("timeStamp", PropertyType.Long).id(3, 7787654294074126598L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("json", PropertyType.String).id(4, 6874032686632113286L);

        entityBuilder.entityDone();
    }
}
