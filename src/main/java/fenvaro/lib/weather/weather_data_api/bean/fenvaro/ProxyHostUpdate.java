package fenvaro.lib.weather.weather_data_api.bean.fenvaro;

/**
 * Answer of the config host: {"code":0,"data":{"url":"https://...","name":"...","timestamp":ms}}.
 * timestamp is the server clock in milliseconds.
 */
public class ProxyHostUpdate {
    public int code;
    public String msg;
    public _Data data;

    public static class _Data {
        public String url;
        public String name;
        public long timestamp;
    }
}
