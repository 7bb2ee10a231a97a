/*
 * Logs an error message prefixed with the name of the method that led to the logging call, taken
 * from the current thread's stack trace.
 */
package com.ixridor.adformtrackingsdk.utils;

public class ErrorLogger {

    private String lastMessage;
    private String lastCommand;

    public ErrorLogger() {
    }

    public void e(String errorMessage) {
        Utils.e(printMessage(errorMessage));
    }

    /**
     * Takes the first stack frame whose class name contains none of "VMStack", "Thread" or
     * "ErrorLogger". For example, a call from a method named load with "bad id" yields "Error
     * using load:bad id". If every frame is skipped, lastCommand keeps its earlier value, which is
     * null on first use.
     */
    private String printMessage(String errorMessage) {
        // get the command that triggered the exception
        StackTraceElement[] allStackTraces = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : allStackTraces) {
            if (element.getClassName().contains("VMStack") || element.getClassName().contains("Thread") || (element.getClassName().contains("ErrorLogger"))) {
                // skip stack info for logger class
                continue;
            } else {
                lastCommand = element.getMethodName();
                break;
            }
        }

        // console message
        lastMessage = errorMessage;
        return "Error using " + lastCommand + ":" + lastMessage;
    }

}
