package com.zaltatro.ctb.networks;

/**
 * 网络库配置：服务器地址与请求公共参数的来源。
 * The server address is a setting, read from the system property "ctb.server" (loopback by
 * default), never a host written here.
 */
public class NetWorkLibConfig {

    public static final String SERVER_PROPERTY = "ctb.server";
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    /**
     * The CTB server's root; callers append the InterfaceUrls paths to it, so it ends with '/'.
     */
    public static String ctbServerPath = serverPath();
    public static boolean debugMode;

    public static int UUL = 0;
    /**
     * Set by LoginActivity when an administrator logs in as the student, cleared on logout.
     */
    public static int ADMIN_ID = 0;
    public static String TEACHER_ID = "";

    public static void init(boolean debug) {
        debugMode = debug;
        ctbServerPath = serverPath();
    }

    private static String serverPath() {
        String path = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        return path.endsWith("/") ? path : path + "/";
    }
}
