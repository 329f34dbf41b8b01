/*
 * Empty base class that the service singletons here extend; it adds no members.
 */
package com.zaltatro.ctb.networks.service;

public class BaseService {
}
