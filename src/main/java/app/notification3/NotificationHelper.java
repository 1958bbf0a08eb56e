/*
 * Lazily created single helper that wraps each NotificationConfig in a new NotificationBuilder.
 */
package app.notification3;

/**
 * 统一管理通知构造的入口，可根据不同的业务场景创建不同的 NotificationBuilder。
 */
public class NotificationHelper {

    public static NotificationHelper instance;

    public static NotificationHelper getInstance() {
        // The outer null check skips locking once the instance exists; the inner one stops two
        // threads from each creating one.
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }


    /**
     * 根据配置创建对应的 NotificationBuilder。
     *
     * @param config 通知配置
     * @return NotificationBuilder 实例
     */
    public NotificationBuilder createBuilder(NotificationConfig config) {
        return new NotificationBuilder(config);
    }
}
