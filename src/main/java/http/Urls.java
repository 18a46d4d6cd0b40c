package http;

/**
 * Url参数管理类
 */
public class Urls {
}
