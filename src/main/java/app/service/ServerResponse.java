/*
 * Holds one nested enum, ResponseCode, which declares no constants.
 */
package app.service;

/**
 * The analytics service's answer; its codes are named by the code that reads them.
 */
public class ServerResponse {
    public enum ResponseCode {
    }
}
