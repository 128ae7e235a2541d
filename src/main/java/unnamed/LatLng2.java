package unnamed;

/**
 * A pair of latitude and longitude coordinates, stored as degrees.
 */
public final class LatLng2 implements LocationValue {

    /**
     * Широта
     */
    public final float latitude;

    /**
     * Долгота
     */
    public final float longitude;

    /**
     * @param latitude широта в градусах [-90; 90]
     * @param longitude долгота в градусах [-180; 180]
     */
    public LatLng2(final float latitude, final float longitude) {
        // Bounds are inclusive. NaN fails every comparison, so it is rejected.
        ArgumentChecks.require("Invalid latitude or longitude",
            latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180
        );
        this.latitude = latitude;
        this.longitude = longitude;
    }


    /**
     * Метод для проверки геометрической эквивалентности.
     *
     * @param obj другой объект для сравнения с текущим
     * @return true для геометрической эквивалентности
     */
    @SuppressWarnings("FloatingPointEquality") // это метод геометрической эквивалентности
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || LatLng2.class != obj.getClass()) {
            return false;
        } else {
            final LatLng2 from = (LatLng2) obj;
            // Exact float comparison. NaN cannot reach here because the constructor rejects it.
            return this.latitude == from.latitude && this.longitude == from.longitude;
        }
    }

    @Override
    public final int hashCode() {
        // Combines both coordinates with the usual 17/31 scheme.
        var result = 17;
        result = 31 * result + Float.hashCode(latitude + 0.0f);
        result = 31 * result + Float.hashCode(longitude + 0.0f);
        return result;
    }

    /**
     * Возвращает строковое представление текущего объекта
     *
     * @return строковое представление текущего объекта
     */
    @Override
    public final String toString() {
        return "xyz: latitude=" + latitude + ", longitude=" + longitude;
    }
}
