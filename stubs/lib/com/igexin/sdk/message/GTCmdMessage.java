// Stand-in for Getui push (com.igexin.sdk): a command result message.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
