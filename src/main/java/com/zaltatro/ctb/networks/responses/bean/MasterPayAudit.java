package com.zaltatro.ctb.networks.responses.bean;

public class MasterPayAudit {
}
