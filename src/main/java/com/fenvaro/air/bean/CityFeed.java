/*
 * Holds one air reading as nested beans with public fields: CityFeed wraps a DataBean carrying the
 * overall index and an IaqiBean with one bean per pollutant, each holding its reading in v.
 * Callers fill the fields directly, and the getters return them unchanged.
 */
package com.fenvaro.air.bean;

/**
 * The air feed of a city: the air quality index of a place and, where known, the index of each
 * pollutant.
 */
public class CityFeed {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * AirQualityHelper.loadCityFeed sets this from the rounded stored value, and only when
         * that value is not -1.
         */
        public int aqi;
        /**
         * AirQualityHelper.loadCityFeed never sets this, so it stays null there; check it and each
         * pollutant bean before reading values.
         */
        public IaqiBean iaqi;

        public int getAqi() {
            return aqi;
        }

        public IaqiBean getIaqi() {
            return iaqi;
        }

        /**
         * The two particle beans keep v as an int while the four gas beans keep a double, so
         * particle readings are whole numbers.
         */
        public static class IaqiBean {
            public Pm25Bean pm25;
            public Pm10Bean pm10;
            public So2Bean so2;
            public No2Bean no2;
            public O3Bean o3;
            public CoBean co;

            public Pm25Bean getPm25() {
                return pm25;
            }

            public Pm10Bean getPm10() {
                return pm10;
            }

            public So2Bean getSo2() {
                return so2;
            }

            public No2Bean getNo2() {
                return no2;
            }

            public O3Bean getO3() {
                return o3;
            }

            public CoBean getCo() {
                return co;
            }

            public static class Pm25Bean {
                public int v;

                public int getV() {
                    return v;
                }
            }

            public static class Pm10Bean {
                public int v;

                public int getV() {
                    return v;
                }
            }

            public static class So2Bean {
                public double v;

                public double getV() {
                    return v;
                }
            }

            public static class No2Bean {
                public double v;

                public double getV() {
                    return v;
                }
            }

            public static class O3Bean {
                public double v;

                public double getV() {
                    return v;
                }
            }

            public static class CoBean {
                public double v;

                public double getV() {
                    return v;
                }
            }
        }
    }
}
