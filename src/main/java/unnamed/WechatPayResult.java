package unnamed;

/**
 * Event posted when WeChat hands control back after a payment; it carries no result, the
 * order's status is asked from the server.
 */
public class WechatPayResult {
}
