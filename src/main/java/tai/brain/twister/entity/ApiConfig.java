/*
 * Collects the request paths, each relative to baseUrl, which is read once when the class loads.
 */
package tai.brain.twister.entity;

/**
 * Description: 接口api配置管理类
 */
public class ApiConfig {

    //基础地址，运行时可用系统属性 twister.baseUrl 指向本机
    public final static String baseUrl = System.getProperty("twister.baseUrl", "http://203.0.113.10/m/");

    /**
     * Path for looking up a config value by key, relative like every other path here.
     */
    public final static String queryConfigByKey = "api/queryConfigByKey";
    //注册地址
    public final static String register = "api/doRegister";
    //登录地址
    public final static String login = "api/dologin";
    //修改vip
    public final static String modifyVip = "api/updateVip";
    //修改密码
    public final static String modifyPw = "api/updatePsw";
    //注销账号
    public final static String delAccount = "api/delAccount";

    /**
     * Path for looking up VIP prices by key.
     */
    public final static String queryVipPriceByKey = "api/queryVipPriceByKey";

}
