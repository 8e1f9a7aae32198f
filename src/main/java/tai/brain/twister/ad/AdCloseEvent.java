package tai.brain.twister.ad;

/**
 * 广告关闭事件
 */
public class AdCloseEvent {
    //用来判定广告关闭
}
