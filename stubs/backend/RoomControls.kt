/*
 * Stands in for the room-control services (no part of the app): IReckon's gateway room-controls at
 * gw.backend.example (the room of the signed-in guest: availability, lights and their zones, colour,
 * blinds, curtains, fans, temperature, moods) and PeltaTor's room-controls/v1 at api.backend.example
 * (a room's TV and media player, its channels and movies, moods, Chromecast link, configuration), and
 * the hotels' guest Wi-Fi gateway (GuestNet), which names the MAC address of a device on it.
 * The rooms are those of the in-house reservations (Reservations), with the hotel's temperature range
 * (Hotels). The rooms' devices are no part of it: it keeps each device's state per room for the run, from
 * roomcontrols.json, so that what a guest sets is what the app reads back.
 */
package backend

import com.google.gson.JsonObject

object RoomControls {

    private val data: JsonObject by lazy { Backend.data("roomcontrols").asJsonObject }

    /** The devices' state of each room (hotel code and number) for the run, from the first state and the hotel's catalog. */
    private val rooms = mutableMapOf<Pair<String, String>, JsonObject>()

    /** The room of an in-house reservation (Reservations), with its devices. */
    private fun roomOf(reservation: JsonObject): JsonObject {
        val hotel = reservation["hotelCode"].asString
        val number = reservation["roomNumber"].asString
        return rooms.getOrPut(hotel to number) {
            JsonObject().apply {
                addProperty("hotelCode", hotel)
                addProperty("room", number)
                addProperty("tvName", "Room $number TV")
                listOf("devices", "catalog").forEach { part -> data.getAsJsonObject(part).entrySet().forEach { (name, value) -> add(name, value.deepCopy()) } }
                getAsJsonObject("media").addProperty("id", "tv-$hotel-$number")
                getAsJsonObject("media").addProperty("ipAddress", "10.0.${number.toInt() / 100}.${number.toInt() % 100}")
            }
        }
    }

    /** The address of the one device (the guest's phone) on the hotels' Wi-Fi, as its gateway learns it for the run. */
    private val deviceMac: String by lazy { (listOf(0x02) + List(5) { kotlin.random.Random.nextInt(256) }).joinToString(":") { "%02X".format(it) } }

    private fun inHouse(reservation: JsonObject) =
        reservation["status"].asString == "inHouse" && reservation["roomNumber"]?.takeUnless { it.isJsonNull } != null

    fun register() {
        val gw = "gw.backend.example"
        Backend.route("GET", gw, "/room-controls/availability", ::availability)
        Backend.route("GET", gw, "/room-controls/lights/zones") { reply(it.room().getAsJsonArray("lights").objects().map(::zone)) }
        Backend.route("POST", gw, "/room-controls/lights/get") { call ->
            reply(call.room().getAsJsonArray("lights").objects().filter(::dims).map { mapOf("Percentage" to it["Percentage"].asInt, "Zone" to it["Zone"].asString) })
        }
        Backend.route("POST", gw, "/room-controls/lights", ::setLights)
        Backend.route("POST", gw, "/room-controls/lights/color/get") { call ->
            reply(call.room().getAsJsonArray("lights").objects().filter { it["SupportsColor"]?.asBoolean == true }
                .map { mapOf("HexColorCode" to it["HexColorCode"].asString, "Zone" to it["Zone"].asString) })
        }
        Backend.route("POST", gw, "/room-controls/lights/color", ::setColor)
        Backend.route("POST", gw, "/room-controls/blinds") { call -> move(call, "blinds") }
        Backend.route("POST", gw, "/room-controls/curtains") { call -> move(call, "curtains") }
        Backend.route("POST", gw, "/room-controls/fans/get") { call -> reply(listOf(call.room()["fan"])) }
        Backend.route("POST", gw, "/room-controls/fans", ::setFan)
        Backend.route("POST", gw, "/room-controls/temperature/get") { call -> reply(listOf(call.room()["temperature"])) }
        Backend.route("POST", gw, "/room-controls/temperature", ::setTemperature)
        Backend.route("POST", gw, "/room-controls/moods") { call ->
            val room = call.room()
            val mood = moods(room).firstOrNull { it["code"]?.asString == call.json["Code"]?.asString } ?: return@route failure("Unknown mood")
            apply(room, mood.getAsJsonObject("settings"))
            room.addProperty("mood", mood["code"].asString)
            reply()
        }

        val v1 = "/room-controls/v1/hotels/{hotel}/rooms/{room}"
        val api = "api.backend.example"
        Backend.route("GET", api, "$v1/media") { call ->
            val media = call.mediaRoom().getAsJsonObject("media")
            // The phone's other app (a host, such as Spotify) that casts to the linked Chromecast: the run's `cast`
            // property (the start command's cast step); the Chromecast names it as its receiver.
            System.getProperty("cast")?.let { app ->
                media["chromecast"]?.takeIf { it.isJsonObject }?.asJsonObject?.apply {
                    addProperty("displayName", app); addProperty("statusText", "Casting $app"); addProperty("idleScreen", false)
                }
            }
            ok(media)
        }
        Backend.route("PUT", api, "$v1/media/input") { call ->
            val media = call.mediaRoom().getAsJsonObject("media")
            val source = call.field("sourceId")
            // Each input names the device on it (the room's Chromecast is on one of the TV's HDMI inputs).
            val device = media.getAsJsonObject("inputs")[source]?.asString ?: throw Refused(400, "Unknown input $source")
            play(media, mapOf("id" to source, "mode" to "external", "state" to "playing", "name" to device, "position" to 0))
        }
        Backend.route("PUT", api, "$v1/media/volume") { call ->
            val volume = call.field("volume").toIntOrNull()?.takeIf { it in 0..100 } ?: throw Refused(400, "The volume is 0 to 100")
            call.mediaRoom().getAsJsonObject("media").getAsJsonObject("state").addProperty("volume", volume)
            ok()
        }
        Backend.route("POST", api, "$v1/media/channel") { call -> playFrom(call, "channels", "channelId") { if (it["audioOnly"].asBoolean) "radio" else "tv" } }
        Backend.route("POST", api, "$v1/media/movie") { call -> playFrom(call, "movies", "movieId") { "movie" } }
        Backend.route("POST", api, "$v1/media/video") { call -> playFrom(call, "videos", "videoId") { "video" } }
        Backend.route("POST", api, "$v1/media/control", ::control)
        Backend.route("GET", api, "$v1/media/channels") { call -> ok(mapOf("channels" to call.mediaRoom()["channels"])) }
        Backend.route("GET", api, "$v1/media/movies") { call -> ok(mapOf("movies" to call.mediaRoom()["movies"])) }
        Backend.route("POST", api, "$v1/media/chromecast") { call ->
            val room = call.mediaRoom()
            val mac = call.field("macAddress")
            if (!Regex("([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}").matches(mac)) throw Refused(400, "Not a MAC address: $mac")
            room.getAsJsonObject("media").add("chromecast", Backend.gson.toJsonTree(mapOf(
                "id" to mac, "displayName" to room["tvName"].asString, "statusText" to "Ready to cast",
                "idleScreen" to true, "startedAt" to null, "reservation" to call.field("chromecastUUID"))))
            ok()
        }
        Backend.route("GET", "guestnet.ralretia.example", "/{hotel}/mac") { call ->
            // Only a device on that hotel's Wi-Fi (the run's -Dwifi) reaches its gateway.
            if (!System.getProperty("wifi").orEmpty().equals(call.params.getValue("hotel"), true)) throw Refused(404, "Not on this hotel's network")
            Reply(200, deviceMac, "text/plain")
        }
        Backend.route("GET", api, "$v1/configuration") { call -> ok(mapOf("moods" to moods(call.mediaRoom()))) }
        Backend.route("POST", api, "$v1/moods") { call ->
            val room = call.mediaRoom()
            val id = call.field("moodId")
            val mood = moods(room).firstOrNull { it["moodId"]?.asString == id } ?: throw Refused(404, "Unknown mood $id")
            play(room.getAsJsonObject("media"), mapOf("id" to id, "mode" to "video", "state" to "playing", "name" to mood["title"].asString, "position" to 0))
        }
        Backend.route("DELETE", api, "$v1/moods") { call ->
            val media = call.mediaRoom().getAsJsonObject("media")
            if (media["player"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("mode")?.asString == "video") media.add("player", null)
            ok()
        }
    }

    /** The room of the guest whose token the call carries (the gateway knows no room by path). */
    private fun Call.room(): JsonObject {
        val rooms = guestRooms(this)
        if (rooms.size != 1) throw Refused(if (rooms.isEmpty()) 404 else 401, "No single room for this guest")
        return rooms.single()
    }

    /** The room that the path names (by hotel code or the hotel's id, and number), if the caller is its guest. */
    private fun Call.mediaRoom(): JsonObject {
        val hotel = params.getValue("hotel").let { id -> Hotels.all.firstOrNull { it["entryId"].asString == id }?.get("code")?.asString ?: id }
        val number = params.getValue("room")
        val guests = Reservations.bookings.flatMap(Reservations::reservationsOf)
            .filter { inHouse(it) && it["hotelCode"].asString.equals(hotel, true) && it["roomNumber"].asString == number }
        if (guests.isEmpty()) throw Refused(404, "No such room")
        val room = roomOf(guests.first())
        if (room !in guestRooms(this)) throw Refused(403, "Not this guest's room")
        return room
    }

    /** The rooms of the caller's in-house stays. */
    private fun guestRooms(call: Call): List<JsonObject> {
        val profileId = call.user()["profileId"].asString
        return Reservations.bookingsOf(profileId).flatMap(Reservations::reservationsOf)
            .filter { inHouse(it) && Reservations.roles(it, profileId).isNotEmpty() }.map(::roomOf).distinct()
    }

    private fun availability(call: Call): Reply {
        val rooms = guestRooms(call)
        val room = rooms.singleOrNull()
        return ok(mapOf("Data" to room?.let { mapOf("HotelCode" to it["hotelCode"].asString, "UnitCode" to it["room"].asString) },
            "StatusCode" to when (rooms.size) { 1 -> 200; 0 -> 404; else -> 401 }))
    }

    private fun zone(light: JsonObject) = mapOf("Name" to light["Name"].asString, "Code" to light["Zone"].asString, "Zone" to light["Zone"].asString,
        "SupportsDim" to dims(light), "SupportsColor" to (light["SupportsColor"]?.asBoolean == true))

    private fun dims(light: JsonObject) = light["SupportsDim"]?.asBoolean != false

    /** Each request sets one zone (or, without a zone, every dimmable one) to its level; On=false switches it off. */
    private fun setLights(call: Call): Reply {
        val lights = call.room().getAsJsonArray("lights").objects()
        val requests = runCatching { com.google.gson.JsonParser.parseString(call.body).asJsonArray.objects() }.getOrElse { throw Refused(400, "A list of light requests is needed") }
        val changes = requests.flatMap { request ->
            val level = when {
                request["On"]?.takeUnless { it.isJsonNull }?.asBoolean == false -> 0
                request["Percentage"]?.takeUnless { it.isJsonNull } != null -> request["Percentage"].asInt
                request["On"]?.takeUnless { it.isJsonNull }?.asBoolean == true -> 80
                else -> return failure("Percentage or On is needed")
            }
            if (level !in 0..100) return failure("The level is 0 to 100")
            val zone = request["Zone"]?.takeUnless { it.isJsonNull }?.asString
            val targets = lights.filter { dims(it) && (zone == null || it["Zone"].asString == zone) }
            if (targets.isEmpty()) return failure("Unknown zone $zone")
            targets.map { it to level }
        }
        changes.forEach { (light, level) -> light.addProperty("Percentage", level) }
        return reply()
    }

    private fun setColor(call: Call): Reply {
        val hex = call.field("HexColorCode").removePrefix("#")
        if (!Regex("[0-9A-Fa-f]{6}").matches(hex)) return failure("Not a colour: $hex")
        val zone = call.json["Zone"]?.takeUnless { it.isJsonNull }?.asString
        val targets = call.room().getAsJsonArray("lights").objects().filter { it["SupportsColor"]?.asBoolean == true && (zone == null || it["Zone"].asString == zone) }
        if (targets.isEmpty()) return failure("No colour light")
        targets.forEach { it.addProperty("HexColorCode", hex.uppercase()) }
        return reply()
    }

    /** A press starts the blinds or curtains moving; the release of that direction stops them. */
    private fun move(call: Call, device: String): Reply {
        val state = call.room().getAsJsonObject(device)
        val direction = call.field("Direction")
        val moving = state["moving"]?.takeUnless { it.isJsonNull }?.asString
        when (direction) {
            "UpPressed", "DownPressed" -> state.addProperty("moving", direction.removeSuffix("Pressed"))
            "UpReleased", "DownReleased" -> {
                if (moving != direction.removeSuffix("Released")) return failure("The $device are not moving ${direction.removeSuffix("Released").lowercase()}")
                state.addProperty("moving", null as String?)
                state.addProperty("position", if (moving == "Up") 0 else 100)
            }
            else -> throw Refused(400, "Unknown direction $direction")
        }
        val description = state["moving"]?.takeUnless { it.isJsonNull }?.let { "Moving ${it.asString.lowercase()}" } ?: "Stopped"
        return reply(listOf(mapOf("Description" to description, "Code" to device, "Zone" to null)))
    }

    private fun setFan(call: Call): Reply {
        val fan = call.room().getAsJsonObject("fan")
        val speed = call.json["FanSpeedCode"]?.takeUnless { it.isJsonNull }?.asString
        val mode = call.json["FanSpeedControlCode"]?.takeUnless { it.isJsonNull }?.asString
        if (speed == null && mode == null) throw Refused(400, "FanSpeedCode or FanSpeedControlCode is needed")
        if (speed != null && speed !in listOf("Off", "Low", "Medium", "High", "Auto")) return failure("Unknown fan speed $speed")
        if (mode != null && mode !in listOf("Auto", "Manual")) return failure("Unknown fan mode $mode")
        speed?.let { fan.addProperty("FanSpeedCode", it) }
        mode?.let { fan.addProperty("FanSpeedControlCode", it) }
        return reply()
    }

    private fun setTemperature(call: Call): Reply {
        val temperature = call.room().getAsJsonObject("temperature")
        val scale = call.json["Scale"]?.takeUnless { it.isJsonNull }?.asString ?: temperature["Scale"].asString
        if (scale !in listOf("C", "F")) return failure("Unknown scale $scale")
        val desired = call.json["DesiredTemperature"]?.takeUnless { it.isJsonNull }?.asFloat
        val celsius = desired?.let { if (scale == "F") (it - 32) * 5 / 9 else it }
        val controls = Hotels.byCode(call.room()["hotelCode"].asString)!!.getAsJsonObject("roomConfiguration").getAsJsonArray("controls")[0].asJsonObject
        val range = controls["temperatureMinimum"].asFloat..controls["temperatureMaximum"].asFloat
        if (celsius != null && celsius !in range) return failure("The temperature is ${range.start} to ${range.endInclusive} °C")
        // The room keeps Celsius; the scale is the one that the guest reads it in.
        fun shown(value: Float) = if (scale == "F") value * 9 / 5 + 32 else value
        if (celsius != null) temperature.addProperty("ConfiguredC", celsius)
        temperature.addProperty("Scale", scale)
        temperature.addProperty("Configured", shown(temperature["ConfiguredC"].asFloat))
        temperature.addProperty("Actual", shown(temperature["ActualC"].asFloat))
        return reply()
    }

    private fun moods(room: JsonObject): List<JsonObject> = room.getAsJsonArray("moods").objects()

    /** A mood's preset: its light levels, colour, temperature and blinds. */
    private fun apply(room: JsonObject, settings: JsonObject) {
        settings["lights"]?.let { level -> room.getAsJsonArray("lights").objects().filter(::dims).forEach { it.addProperty("Percentage", level.asInt) } }
        settings["color"]?.let { hex -> room.getAsJsonArray("lights").objects().filter { it["SupportsColor"]?.asBoolean == true }.forEach { it.addProperty("HexColorCode", hex.asString) } }
        settings["temperature"]?.let { room.getAsJsonObject("temperature").addProperty("ConfiguredC", it.asFloat) }
        settings["blinds"]?.let { room.getAsJsonObject("blinds").addProperty("position", it.asInt) }
    }

    private fun playFrom(call: Call, list: String, field: String, mode: (JsonObject) -> String): Reply {
        val room = call.mediaRoom()
        val id = call.field(field)
        val item = room.getAsJsonArray(list).objects().firstOrNull { it["id"].asString == id } ?: throw Refused(404, "No such item $id")
        return play(room.getAsJsonObject("media"), mapOf("id" to id, "mode" to mode(item), "state" to "playing", "name" to item["name"].asString, "position" to 0))
    }

    /** The TV plays [player] (and so is on). */
    private fun play(media: JsonObject, player: Map<String, Any?>): Reply {
        media.getAsJsonObject("state").addProperty("power", "on")
        media.add("player", Backend.gson.toJsonTree(player))
        return ok()
    }

    private fun control(call: Call): Reply {
        val media = call.mediaRoom().getAsJsonObject("media")
        val state = media.getAsJsonObject("state")
        val player = media["player"]?.takeIf { it.isJsonObject }?.asJsonObject
        when (val command = call.field("keyCommand")) {
            "power" -> {
                val on = state["power"].asString == "on"
                state.addProperty("power", if (on) "off" else "on")
                if (on) media.add("player", null)
            }
            "mute", "unmute" -> state.addProperty("mute", command == "mute")
            "play", "pause" -> {
                if (player == null || state["power"].asString != "on") throw Refused(409, "Nothing is playing")
                player.addProperty("state", if (command == "play") "playing" else "pause")
            }
            else -> throw Refused(400, "Unknown key command $command")
        }
        return ok()
    }

    /** IReckon's reply form: Success, Errors, Warnings and Data. */
    private fun reply(data: List<Any?>? = null) = ok(mapOf("Success" to true, "Errors" to emptyList<Any>(), "Warnings" to emptyList<Any>(), "Data" to data))

    private fun failure(message: String) =
        ok(mapOf("Success" to false, "Errors" to listOf(mapOf("Code" to "RC400", "Message" to message)), "Warnings" to emptyList<Any>(), "Data" to null))
}
