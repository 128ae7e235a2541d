/*
 * Runs an HTTP server on the loopback address that answers city lookups and weather queries in
 * JSON, with every value computed by fixed formulas from the bundled data set, the city key and
 * the clock, where a real weather service reports observed or modelled weather. The same city and
 * instant therefore always give the same numbers, and each city's sky repeats its data set's cycle
 * of day icons. handle parses the query string, answer routes first by path and then by city key,
 * and the Day and At classes derive the daily and hourly values that the response builders read.
 */
package weatherservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the weather service that libACCUMETA (stubs/native/accumeta.c, the native half of
 * ApiConfig) asks. A plain JDK HTTP server that computes each answer from the request, the current
 * time and its data set (stubs/service/data/cities.json): cities found by name, position or key,
 * and each city's current conditions, hours, days, alerts, alarms, indices and cloud maps, in the
 * JSON shapes the api/bean/Json*Bean classes read. Metric units, epoch times in seconds.
 */
public class WeatherServer {
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW",
            "WSW", "W", "WNW", "NW", "NNW"};
    private static final String[] MOON = {"New", "WaxingCrescent", "First", "WaxingGibbous", "Full",
            "WaningGibbous", "Last", "WaningCrescent"};
    private static final String[] POLLEN = {"Grass", "Mold", "Ragweed", "Tree"};

    private final JsonObject data;
    private final JsonArray cities;

    private WeatherServer(JsonObject data) {
        this.data = data;
        cities = data.getAsJsonArray("cities");
    }

    /** Serves on the loopback port given as the first argument until the process ends. */
    public static void main(String[] args) throws IOException {
        System.out.println("Weather service at " + serve(Integer.parseInt(args[0])));
    }

    /** Starts the service on a free loopback port and returns its base URL, e.g. http://127.0.0.1:40123. */
    public static String start() throws IOException {
        return serve(0);
    }

    private static String serve(int port) throws IOException {
        JsonObject data;
        try (Reader in = new InputStreamReader(WeatherServer.class.getResourceAsStream("cities.json"), UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        WeatherServer service = new WeatherServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", service::handle);
        server.start();
        try {
            return new URI("http", null, server.getAddress().getAddress().getHostAddress(),
                    server.getAddress().getPort(), null, null, null).toString();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        Object answer;
        int status = 200;
        try {
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    query.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
            answer = answer(exchange.getRequestURI().getPath(), query, exchange.getRequestHeaders().getFirst("Host"));
            if (answer == null)
                status = 404;
        } catch (IllegalArgumentException e) {
            answer = null;
            status = 400;
        }
        byte[] body = answer == null ? new byte[0] : GSON.toJson(answer).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The answer to one request, null for an unknown path or key; a bad request throws IllegalArgumentException. */
    private Object answer(String path, Map<String, String> query, String host) {
        String lang = query.getOrDefault("lang", "en");
        long now = System.currentTimeMillis() / 1000;
        List<Object> list = new ArrayList<>();
        switch (path) {
            case "/cities/search":
                String text = fold(required(query, "q"));
                if (text.isEmpty())
                    throw new IllegalArgumentException("empty q");
                for (JsonElement city : cities) {
                    for (Map.Entry<String, JsonElement> name : city.getAsJsonObject().getAsJsonObject("names").entrySet()) {
                        if (fold(name.getValue().getAsString()).contains(text)) {
                            list.add(city(city.getAsJsonObject(), lang));
                            break;
                        }
                    }
                }
                return list;
            case "/cities/position":
                double lat = Math.toRadians(Double.parseDouble(required(query, "lat")));
                double lon = Math.toRadians(Double.parseDouble(required(query, "lon")));
                if (!(Math.abs(lat) <= Math.PI / 2 && Math.abs(lon) <= Math.PI))
                    throw new IllegalArgumentException("position out of range");
                JsonObject nearest = null;
                double best = Double.MAX_VALUE;
                for (JsonElement city : cities) {
                    JsonObject geo = city.getAsJsonObject().getAsJsonObject("GeoPosition");
                    double cityLat = Math.toRadians(geo.get("Latitude").getAsDouble());
                    double dLon = Math.toRadians(geo.get("Longitude").getAsDouble()) - lon;
                    double h = Math.pow(Math.sin((cityLat - lat) / 2), 2)
                            + Math.cos(lat) * Math.cos(cityLat) * Math.pow(Math.sin(dLon / 2), 2);
                    if (h < best) {
                        best = h;
                        nearest = city.getAsJsonObject();
                    }
                }
                return city(nearest, lang);
            case "/cities/top":
                for (JsonElement city : cities) {
                    if (city.getAsJsonObject().get("top").getAsBoolean())
                        list.add(city(city.getAsJsonObject(), lang));
                }
                return list;
            case "/cities/key":
            case "/weather/current":
            case "/weather/hourly":
            case "/weather/daily":
            case "/weather/alerts":
            case "/weather/alarms":
            case "/weather/indices":
            case "/weather/cloudmaps":
                break;
            default:
                return null;
        }
        String key = required(query, "key");
        JsonObject city = null;
        for (JsonElement c : cities) {
            if (c.getAsJsonObject().get("Key").getAsString().equals(key))
                city = c.getAsJsonObject();
        }
        if (city == null)
            return null;
        ZoneOffset zone = zone(city);
        LocalDate today = LocalDateTime.ofEpochSecond(now, 0, zone).toLocalDate();
        switch (path) {
            case "/cities/key":
                return city(city, lang);
            case "/weather/current":
                list.add(current(new At(city, now)));
                return list;
            case "/weather/hourly":
                // Slots start at the next full hour of the city's local time.
                long first = ((now + zone.getTotalSeconds()) / 3600 + 1) * 3600 - zone.getTotalSeconds();
                for (int i = 0; i < 72; i++)
                    list.add(hour(new At(city, first + i * 3600L)));
                return list;
            case "/weather/daily":
                return daily(city, today);
            case "/weather/alerts":
                return alerts(city, lang, now, today);
            case "/weather/alarms":
                for (int i = 0; i < 5; i++) {
                    Day day = new Day(city, today.plusDays(i));
                    List<Object> alarms = new ArrayList<>();
                    if (day.liquid >= 10)
                        alarms.add(obj("AlarmType", "Rain", "Value", metric(2 * day.liquid, "mm")));
                    if (day.snow > 0)
                        alarms.add(obj("AlarmType", "Snow", "Value", metric(2 * day.snow, "cm")));
                    if (day.wind >= 25)
                        alarms.add(obj("AlarmType", "Wind", "Value", metric(day.wind, "km/h")));
                    if (day.thunder)
                        alarms.add(obj("AlarmType", "Thunderstorm"));
                    if (!alarms.isEmpty())
                        list.add(obj("Date", day.text(day.start), "EpochDate", day.start, "Alarms", alarms));
                }
                return list;
            case "/weather/indices":
                return indices(new Day(city, today));
            default:
                // Eight satellite images, half an hour apart, the last one at or before now.
                Day day = new Day(city, today);
                for (int i = 7; i >= 0; i--) {
                    long time = now / 1800 * 1800 - i * 1800L;
                    // Each URL points back at this server, but answer has no case for
                    // /weather/cloudmaps/<key>/<time>.png, so fetching an image gets a 404 with an
                    // empty body. A real service would link to actual satellite images.
                    list.add(obj("Date", day.text(time),
                            "Url", "http://" + (host == null ? "localhost" : host) + "/weather/cloudmaps/" + key + "/" + time + ".png"));
                }
                return obj("Satellite", obj("Images", list));
        }
    }

    private static String required(Map<String, String> query, String name) {
        String value = query.get(name);
        if (value == null)
            throw new IllegalArgumentException("missing " + name);
        return value;
    }

    /** Lower case, without accents or white space: "São Paulo" and "saopaulo" fold alike. */
    private static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}|\\s", "").toLowerCase(Locale.ROOT);
    }

    /** The name in the language (or its base language) where the data set has one, else the English name. */
    private static String name(JsonObject names, String lang) {
        JsonElement name = names.has(lang) ? names.get(lang) : names.get(lang.split("-")[0]);
        return (name == null ? names.get("en") : name).getAsString();
    }

    private static ZoneOffset zone(JsonObject city) {
        return ZoneOffset.ofTotalSeconds((int) Math.round(city.getAsJsonObject("TimeZone").get("GmtOffset").getAsDouble() * 3600));
    }

    private static Map<String, Object> city(JsonObject city, String lang) {
        JsonObject names = city.getAsJsonObject("names");
        JsonObject country = city.getAsJsonObject("Country");
        JsonObject admin = city.getAsJsonObject("AdministrativeArea");
        JsonObject region = city.getAsJsonObject("Region");
        return obj("Key", city.get("Key"), "LocalizedName", name(names, lang), "EnglishName", name(names, "en"),
                "Country", obj("ID", country.get("ID"), "LocalizedName", name(country.getAsJsonObject("names"), lang),
                        "EnglishName", name(country.getAsJsonObject("names"), "en")),
                "AdministrativeArea", obj("ID", admin.get("ID"), "LocalizedName", admin.get("EnglishName"),
                        "EnglishName", admin.get("EnglishName")),
                "Region", obj("ID", region.get("ID"), "LocalizedName", region.get("EnglishName"),
                        "EnglishName", region.get("EnglishName")),
                "TimeZone", city.get("TimeZone"), "GeoPosition", city.get("GeoPosition"));
    }

    private Map<String, Object> current(At at) {
        At before = new At(at.day.city, at.time - 3 * 3600);
        double pressure = at.pressure(), rain = 0;
        Map<String, Object> precipitation = new LinkedHashMap<>();
        Map<String, Object> ranges = new LinkedHashMap<>();
        double min = at.temp, max = at.temp;
        for (int hours = 1; hours <= 24; hours++) {
            At past = new At(at.day.city, at.time - hours * 3600L);
            rain += past.day.liquid / 12;
            min = Math.min(min, past.temp);
            max = Math.max(max, past.temp);
            if (hours == 1 || hours == 3 || hours % 6 == 0 || hours == 9)
                precipitation.put(hours == 1 ? "PastHour" : "Past" + hours + "Hours", metric(rain, "mm"));
            if (hours % 6 == 0 && hours != 18)
                ranges.put("Past" + hours + "HourRange", obj("Minimum", metric(min, "C"), "Maximum", metric(max, "C")));
        }
        precipitation.put("Precipitation", metric(at.day.liquid / 12, "mm"));
        return obj("LocalObservationDateTime", at.day.text(at.time), "EpochTime", at.time,
                "WeatherText", phrase(at.icon), "WeatherIcon", at.icon, "IsDayTime", at.light,
                "Temperature", metric(at.temp, "C"), "RealFeelTemperature", metric(at.realFeel(), "C"),
                "RealFeelTemperatureShade", metric(at.apparent(), "C"), "RelativeHumidity", Math.round(at.humidity),
                "DewPoint", metric(at.dewPoint(), "C"),
                "Wind", obj("Direction", direction(at.day.windDir), "Speed", metric(at.wind, "km/h")),
                "WindGust", obj("Speed", metric(at.wind * 1.6, "km/h")),
                "UVIndex", Math.round(at.uv), "UVIndexText", level("UVIndex", at.uv),
                "Visibility", metric(at.visibility(), "km"), "CloudCover", at.day.cloud,
                "Ceiling", metric(at.day.ceiling(), "m"), "Pressure", metric(pressure, "mb"),
                "PressureTendency", obj("LocalizedText", pressure > before.pressure() + 0.5 ? "Rising"
                        : pressure < before.pressure() - 0.5 ? "Falling" : "Steady"),
                "Past24HourTemperatureDeparture", metric(at.temp - new At(at.day.city, at.time - 86400).temp, "C"),
                "ApparentTemperature", metric(at.apparent(), "C"), "WindChillTemperature", metric(at.windChill(), "C"),
                "WetBulbTemperature", metric(at.wetBulb(), "C"), "Precip1hr", precipitation.get("PastHour"),
                "PrecipitationSummary", precipitation, "TemperatureSummary", ranges);
    }

    private Map<String, Object> hour(At at) {
        Day day = at.day;
        return obj("DateTime", day.text(at.time), "EpochDateTime", at.time, "WeatherIcon", at.icon,
                "IconPhrase", phrase(at.icon), "IsDaylight", at.light, "Temperature", value(at.temp, "C"),
                "RealFeelTemperature", value(at.realFeel(), "C"), "WetBulbTemperature", value(at.wetBulb(), "C"),
                "DewPoint", value(at.dewPoint(), "C"),
                "Wind", obj("Speed", value(at.wind, "km/h"), "Direction", direction(day.windDir)),
                "WindGust", obj("Speed", value(at.wind * 1.6, "km/h")), "RelativeHumidity", Math.round(at.humidity),
                "Visibility", value(at.visibility(), "km"), "Ceiling", value(day.ceiling(), "m"),
                "UVIndex", Math.round(at.uv), "UVIndexText", level("UVIndex", at.uv),
                "PrecipitationProbability", Math.round(day.probability), "RainProbability", day.snow > 0 ? 0 : Math.round(day.probability),
                "SnowProbability", day.snow > 0 ? Math.round(day.probability) : 0, "IceProbability", 0,
                "TotalLiquid", value(day.liquid / 12, "mm"), "Rain", value(day.liquid / 12, "mm"),
                "Snow", value(day.snow / 12, "cm"), "Ice", value(0, "mm"), "CloudCover", day.cloud);
    }

    private Map<String, Object> daily(JsonObject city, LocalDate today) {
        List<Object> days = new ArrayList<>();
        Day headline = null;
        for (int i = 0; i < 10; i++) {
            Day day = new Day(city, today.plusDays(i));
            if (headline == null && (day.liquid > 0 || day.snow > 0))
                headline = day;
            At high = new At(city, day.start + 8 * 3600), low = new At(city, day.start - 4 * 3600);
            List<Object> pollen = new ArrayList<>();
            pollen.add(air("AirQuality", day.air));
            for (String type : POLLEN)
                pollen.add(air(type, day.pollen(type)));
            pollen.add(air("UVIndex", Math.round(day.uvMax)));
            double mean = (high.temp + low.temp) / 2;
            days.add(obj("Date", day.text(day.start), "EpochDate", day.start,
                    "Sun", obj("Rise", day.text(day.rise), "EpochRise", day.rise, "Set", day.text(day.set), "EpochSet", day.set),
                    "Moon", day.moon(),
                    "Temperature", obj("Minimum", value(low.temp, "C"), "Maximum", value(high.temp, "C")),
                    "RealFeelTemperature", obj("Minimum", value(low.realFeel(), "C"), "Maximum", value(high.realFeel(), "C")),
                    "RealFeelTemperatureShade", obj("Minimum", value(low.apparent(), "C"), "Maximum", value(high.apparent(), "C")),
                    "HoursOfSun", Math.round((day.set - day.rise) / 360.0 * (1 - day.cloud / 100)) / 10.0,
                    "DegreeDaySummary", obj("Heating", value(Math.max(0, 18 - mean), "C"), "Cooling", value(Math.max(0, mean - 18), "C")),
                    "AirAndPollen", pollen, "Day", half(day, high, false), "Night", half(day, low, true)));
        }
        Map<String, Object> head;
        if (headline == null) {
            Day first = new Day(city, today), last = new Day(city, today.plusDays(9));
            head = obj("EffectiveDate", first.text(first.start), "EffectiveEpochDate", first.start,
                    "Severity", 7, "Text", "No rain or snow expected in the next 10 days", "Category", "",
                    "EndDate", last.text(last.start), "EndEpochDate", last.start);
        } else {
            long ahead = headline.date.toEpochDay() - today.toEpochDay();
            String when = ahead == 0 ? "today" : ahead == 1 ? "tomorrow"
                    : "on " + headline.date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
            head = obj("EffectiveDate", headline.text(headline.start), "EffectiveEpochDate", headline.start,
                    "Severity", headline.thunder ? 3 : 5, "Text", phrase(headline.icon) + " expected " + when,
                    "Category", headline.thunder ? "thunderstorm" : headline.snow > 0 ? "snow" : "rain",
                    "EndDate", headline.text(headline.start + 86400), "EndEpochDate", headline.start + 86400);
        }
        return obj("Headline", head, "DailyForecasts", days);
    }

    /** The day or night half of a daily forecast, from its warmest or coldest hour. */
    private Map<String, Object> half(Day day, At at, boolean night) {
        int icon = night ? day.nightIcon() : day.icon;
        double share = night ? 0.8 : 1;
        long probability = Math.round(day.probability * share);
        return obj("Icon", icon, "IconPhrase", phrase(icon), "ShortPhrase", phrase(icon),
                "LongPhrase", phrase(icon) + (night ? "; low " : "; high ") + Math.round(at.temp) + "°C",
                "PrecipitationProbability", probability, "ThunderstormProbability", day.thunder ? probability : 0,
                "RainProbability", day.snow > 0 ? 0 : probability, "SnowProbability", day.snow > 0 ? probability : 0,
                "IceProbability", 0,
                "Wind", obj("Speed", value(at.wind, "km/h"), "Direction", direction(day.windDir)),
                "WindGust", obj("Speed", value(at.wind * 1.6, "km/h"), "Direction", direction(day.windDir)),
                "TotalLiquid", value(day.liquid * share, "mm"), "Rain", value(day.liquid * share, "mm"),
                "Snow", value(day.snow * share, "cm"), "Ice", value(0, "mm"),
                "HoursOfPrecipitation", day.liquid + day.snow > 0 ? 6 * share : 0, "HoursOfRain", day.liquid > 0 ? 6 * share : 0,
                "HoursOfSnow", day.snow > 0 ? 6 * share : 0, "HoursOfIce", 0, "CloudCover", day.cloud);
    }

    private Map<String, Object> air(String name, double value) {
        int level = levelIndex(name, value);
        return obj("Name", name, "Value", Math.round(value), "Category",
                array(name.equals("AirQuality") ? "airLevels" : "levels").get(level).getAsString(), "CategoryValue", level + 1);
    }

    /** The alerts of the city's data set that have not ended, each anchored to the city's local day. */
    private List<Object> alerts(JsonObject city, String lang, long now, LocalDate today) {
        List<Object> list = new ArrayList<>();
        Day day = new Day(city, today);
        long midnight = day.start - 7 * 3600;
        // Alerts are fixed entries of the data set, placed relative to local midnight of the
        // current day, so the same alerts come back every day until their hours have passed. Real
        // alerts are issued for actual events and do not recur like this.
        JsonArray alerts = city.getAsJsonArray("alerts");
        for (int i = 0; i < alerts.size(); i++) {
            JsonObject alert = alerts.get(i).getAsJsonObject();
            long start = midnight + alert.get("start").getAsLong() * 3600;
            long end = start + alert.get("hours").getAsLong() * 3600;
            if (end <= now)
                continue;
            String kind = alert.get("kind").getAsString(), level = alert.get("level").getAsString();
            String hex = alert.get("hex").getAsString(), title = level + " " + kind.toLowerCase(Locale.ROOT) + " warning";
            int rgb = Integer.parseInt(hex.substring(1), 16);
            list.add(obj("CountryCode", city.getAsJsonObject("Country").get("ID"),
                    "AlertID", Long.parseLong(city.get("Key").getAsString()) * 100 + i,
                    "Description", obj("Localized", title, "English", title), "Category", kind.toUpperCase(Locale.ROOT),
                    "Priority", i + 1, "Type", title, "TypeID", kind.substring(0, 1), "Class", kind, "Level", level,
                    "Color", obj("Name", level, "Red", rgb >> 16, "Green", rgb >> 8 & 255, "Blue", rgb & 255, "Hex", hex),
                    "Source", "Stand-in weather service", "SourceId", 0, "HaveReadyStatements", false,
                    "Area", List.of(obj("Name", name(city.getAsJsonObject("names"), lang), "Summary",
                            title + " until " + day.text(end).substring(11, 16), "Text", alert.get("text"),
                            "StartTime", day.text(start), "EpochStartTime", start, "EndTime", day.text(end), "EpochEndTime", end,
                            "LastAction", obj("Localized", "New", "English", "New"), "LanguageCode", lang))));
        }
        return list;
    }

    /** Today's value of each index: 10 where the day's warmth, rain and wind suit it best. */
    private List<Object> indices(Day day) {
        List<Object> list = new ArrayList<>();
        At high = new At(day.city, day.start + 8 * 3600);
        for (JsonElement element : array("indices")) {
            JsonObject index = element.getAsJsonObject();
            double score = 10 - Math.abs(high.temp - index.get("ideal").getAsDouble()) / 2.5
                    - day.probability / 20 * index.get("rain").getAsDouble()
                    - Math.max(0, high.wind - index.get("wind").getAsDouble()) / 4;
            double value = Math.round(Math.max(0, Math.min(10, score)) * 10) / 10.0;
            boolean ascending = index.get("Ascending").getAsBoolean();
            int level = levelIndex("Index", value);
            String category = array(ascending ? "indexLevels" : "levels").get(level).getAsString();
            String name = index.get("Name").getAsString();
            list.add(obj("ID", index.get("ID"), "Name", name, "Ascending", ascending, "LocalDateTime", day.text(day.start),
                    "EpochDateTime", day.start, "Value", value, "Category", category, "CategoryValue", level + 1,
                    "Text", ascending ? category + " conditions for " + name.toLowerCase(Locale.ROOT)
                            : category + " risk of " + name.toLowerCase(Locale.ROOT)));
        }
        return list;
    }

    private JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    private int levelIndex(String scale, double value) {
        int level = 0;
        for (JsonElement limit : data.getAsJsonObject("scales").getAsJsonArray(scale))
            if (value > limit.getAsDouble())
                level++;
        return level;
    }

    private String level(String scale, double value) {
        return array("levels").get(levelIndex(scale, value)).getAsString();
    }

    private String phrase(int icon) {
        return data.getAsJsonObject("phrases").get(String.valueOf(icon)).getAsString();
    }

    private boolean listed(String list, int icon) {
        for (JsonElement element : array(list))
            if (element.getAsInt() == icon)
                return true;
        return false;
    }

    private static Map<String, Object> direction(double degrees) {
        String name = COMPASS[(int) Math.round(degrees / 22.5) % 16];
        return obj("Degrees", Math.round(degrees), "Localized", name, "English", name);
    }

    private static Map<String, Object> value(double value, String unit) {
        return obj("Value", Math.round(value * 10) / 10.0, "Unit", unit);
    }

    private static Map<String, Object> metric(double value, String unit) {
        return obj("Metric", value(value, unit));
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** One local day of a city: its sky from the city's pattern of days, and the values its hours vary around. */
    private final class Day {
        final JsonObject city, weather;
        final LocalDate date;
        final ZoneOffset zone;
        final int icon;
        final boolean thunder;
        /** start is 07:00 local time, the moment a day's forecast is dated at. */
        final long start, rise, set;
        final double seed, mean, range, wind, windDir, humidity, cloud, uvMax, probability, liquid, snow, air;

        Day(JsonObject city, LocalDate date) {
            this.city = city;
            this.date = date;
            weather = city.getAsJsonObject("weather");
            zone = zone(city);
            long n = date.toEpochDay();
            seed = Integer.parseInt(city.get("Key").getAsString()) % 97;
            JsonArray days = weather.getAsJsonArray("days");
            icon = days.get((int) Math.floorMod(n, (long) days.size())).getAsInt();
            boolean rain = listed("rain", icon), snowy = listed("snow", icon);
            thunder = listed("thunder", icon);
            mean = get("temp") + 3 * Math.sin(n * 1.7 + seed) - (rain || snowy ? 2 : 0);
            range = get("range") * (rain ? 0.6 : 1);
            wind = get("wind") * (1 + 0.3 * Math.sin(n * 2.3 + seed)) * (thunder ? 1.5 : 1);
            windDir = (get("windDir") + 30 * Math.sin(n * 0.7 + seed) + 360) % 360;
            humidity = get("humidity") + (rain || snowy ? 12 : 0);
            cloud = data.getAsJsonObject("cloud").get(String.valueOf(icon)).getAsDouble();
            uvMax = get("uv") * (1 - cloud / 200);
            probability = rain || snowy ? 70 + 10 * Math.sin(n + seed) : cloud / 10;
            liquid = rain ? (thunder ? 14 : 5) : 0;
            snow = snowy ? 4 : 0;
            air = get("air") * (1 + 0.25 * Math.sin(n * 1.1 + seed)) * (rain ? 0.7 : 1);
            start = date.atTime(7, 0).toEpochSecond(zone);
            // Sunrise and sunset from the latitude and the sun's declination on this date.
            JsonObject geo = city.getAsJsonObject("GeoPosition");
            double lat = Math.toRadians(geo.get("Latitude").getAsDouble());
            double declination = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + date.getDayOfYear()) / 365);
            double halfDay = Math.acos(Math.max(-1, Math.min(1, -Math.tan(lat) * Math.tan(declination)))) / Math.PI * 12 * 3600;
            long noon = n * 86400 + Math.round((12 - geo.get("Longitude").getAsDouble() / 15) * 3600);
            rise = noon - Math.round(halfDay);
            set = noon + Math.round(halfDay);
        }

        double get(String name) {
            return weather.get(name).getAsDouble();
        }

        int nightIcon() {
            JsonElement night = data.getAsJsonObject("night").get(String.valueOf(icon));
            return night == null ? icon : night.getAsInt();
        }

        double pollen(String type) {
            return weather.getAsJsonObject("pollen").get(type).getAsDouble()
                    * (1 + 0.4 * Math.sin(date.toEpochDay() * 0.5 + seed)) * (liquid > 0 ? 0.5 : 1);
        }

        double ceiling() {
            return cloud >= 50 ? 1200 + (100 - cloud) * 60 : 9000;
        }

        /** Local date and time of an instant, e.g. 2024-05-01T07:00:00+0900. */
        String text(long time) {
            return ISO.format(OffsetDateTime.ofInstant(Instant.ofEpochSecond(time), zone));
        }

        Map<String, Object> moon() {
            // Age in days since the new moon of 2000-01-06 18:14 UTC; the moon rises about 50 minutes later each day.
            double age = Math.floorMod(start - 947182440L, 2551443L) / 86400.0;
            long moonRise = rise + Math.round(age * 50.5 * 60);
            long moonSet = moonRise + 12 * 3600 + 25 * 60;
            return obj("Rise", text(moonRise), "EpochRise", moonRise, "Set", text(moonSet), "EpochSet", moonSet,
                    "Phase", MOON[(int) Math.round(age / 29.53 * 8) % 8], "Age", (int) age);
        }
    }

    /** The weather of a city at one instant: its day's values along the hours of that day. */
    private final class At {
        final Day day;
        final long time;
        final double temp, humidity, wind, uv;
        final boolean light;
        final int icon;

        At(JsonObject city, long time) {
            this.time = time;
            LocalDateTime local = LocalDateTime.ofEpochSecond(time, 0, zone(city));
            day = new Day(city, local.toLocalDate());
            // Warmest at 15:00, coldest at 03:00, blended into the next or previous day towards midnight.
            double hour = local.toLocalTime().toSecondOfDay() / 3600.0;
            double curve = Math.sin(2 * Math.PI * (hour - 9) / 24);
            Day other = new Day(city, day.date.plusDays(hour > 12 ? 1 : -1));
            double weight = Math.abs(hour - 12) / 24;
            temp = (1 - weight) * (day.mean + day.range / 2 * curve) + weight * (other.mean + other.range / 2 * curve);
            humidity = Math.max(10, Math.min(100, day.humidity - 12 * curve));
            wind = day.wind * (1 + 0.25 * curve);
            light = time >= day.rise && time < day.set;
            uv = light ? day.uvMax * Math.sin(Math.PI * (time - day.rise) / (day.set - day.rise)) : 0;
            icon = light ? day.icon : day.nightIcon();
        }

        double dewPoint() {
            double gamma = Math.log(humidity / 100) + 17.62 * temp / (243.12 + temp);
            return 243.12 * gamma / (17.62 - gamma);
        }

        /** Steadman's apparent temperature (shade), from temperature, vapour pressure and wind. */
        double apparent() {
            double vapour = humidity / 100 * 6.105 * Math.exp(17.27 * temp / (237.7 + temp));
            return temp + 0.33 * vapour - 0.7 * wind / 3.6 - 4;
        }

        double realFeel() {
            return apparent() + uv / 2;
        }

        double windChill() {
            if (temp > 10 || wind < 4.8)
                return temp;
            double v = Math.pow(wind, 0.16);
            return 13.12 + 0.6215 * temp - 11.37 * v + 0.3965 * temp * v;
        }

        /** Stull's wet-bulb temperature. */
        double wetBulb() {
            return temp * Math.atan(0.151977 * Math.sqrt(humidity + 8.313659)) + Math.atan(temp + humidity)
                    - Math.atan(humidity - 1.676331) + 0.00391838 * Math.pow(humidity, 1.5) * Math.atan(0.023101 * humidity)
                    - 4.686035;
        }

        double visibility() {
            return day.icon == 11 ? 0.8 : day.snow > 0 ? 3 : day.liquid > 0 ? 6 : 16 - humidity / 10;
        }

        /** Pressure drifts over five-day waves, lower on wet days. */
        double pressure() {
            return day.get("pressure") + 6 * Math.sin(2 * Math.PI * time / (5 * 86400.0) + day.seed)
                    - (day.liquid + day.snow > 0 ? 5 : 0);
        }
    }
}
