package com.zaltatro.ctb.networks.responses.bean;

/**
 * 监听升级的事件
 */

public class UpdateEvent {
}
