/*
 * Holds one index reading decoded from JSON: its ID and name, numeric value, category text and
 * value, time and links.
 */
package fenvaro.lib.datasource.accuweather.api.bean;

public class JsonIndicesBean {

    public String dataLang;

    public boolean Ascending;
    public String Category;
    public int CategoryValue;
    public long EpochDateTime;
    public int ID;
    public String Link;
    public String LocalDateTime;
    public String MobileLink;
    public String Name;
    public String Text;
    public double Value;
}
