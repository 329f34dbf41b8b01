/*
 * Empty Serializable base, so subclasses can be written with Java serialization.
 */
package com.zaltatro.ctb.networks.responses.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
