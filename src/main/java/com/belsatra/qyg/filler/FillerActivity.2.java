package com.belsatra.qyg.filler;

import android.app.Activity;
import android.os.Bundle;

import com.belsatra.qyg.R;

import java.util.Date;

/**
 * Placeholder screen: it only inflates its layout, and the methods below are never called from
 * within this class.
 */
public class FillerActivity extends Activity
 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate so the window exists before the layout is inflated into
        // it.
        setContentView(R.layout.qygcom_belsatra_qyg_tonwkcb28_activity_ylmcaf5);
    }

    /**
     * Each call returns a new Date set to the wall-clock time at the moment of the call, so two
     * calls never share an instance.
     */
    Date getCurrentDate() {
        return  new Date();
    }

    /**
     * The clock is read three times. The else-if reads it again, so it does not compare against
     * the value tested in the first branch. currentTimeMillis is wall-clock time and can move
     * backwards if the system clock is reset, which is the only way the first branch can be taken.
     */
    void checkTimeFlow() {
        long startTime =  System.currentTimeMillis();
        if (System
                .currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System
                .currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Prints a fixed line and ignores args, which may be null. The other static Hello printers
     * below behave the same way.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    Date getTodayDate() {
        return  new Date();
    }

    /**
     * Always throws: the checked Exception is wrapped in a RuntimeException, so callers need no
     * throws clause but always get an unchecked exception whose cause carries the message
     * "Failed". The other wrap-and-throw methods below are identical.
     */
    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    Date getNowDate() {
        return  new Date();
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same three-reading comparison as checkTimeFlow.
     */
    void verifyTimeMovement() {
        long startTime =  System.currentTimeMillis();
        if (System
                .currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System
                .currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareTimeStamps() {
        long startTime =  System.currentTimeMillis();
        if (System
                .currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System
                .currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWithRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getSystemDate() {
        return  new Date();
    }

    public static void outputHello(String[] args) {
        System.out.println("Hello");
    }

    Date getDateNow() {
        return  new Date();
    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }

    void testTimeProgress() {
        long startTime =  System.currentTimeMillis();
        if (System
                .currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System
                .currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void emitHello(String[] args) {
        System.out.println("Hello");
    }

    Date fetchDate() {
        return  new Date();
    }

    Date readDate() {
        return  new Date();
    }

    Date loadDate() {
        return  new Date();
    }

    void raiseFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date obtainDate() {
        return  new Date();
    }

    void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date createDate() {
        return  new Date();
    }

    Date makeDate() {
        return  new Date();
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public static void broadcastHello(String[] args) {
        System.out.println("Hello");
    }

    Date buildDate() {
        return  new Date();
    }

    Date newDate() {
        return  new Date();
    }

    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    Date freshDate() {
        return  new Date();
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date snapshotDate() {
        return  new Date();
    }

    public static void greetWorld(String[] args) {
        System.out.println("Hello");
    }

    public static void greetAll(String[] args) {
        System.out.println("Hello");
    }

    void raiseRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void compareTimeDirection() {
        long startTime =  System.currentTimeMillis();
        if (System
                .currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System
                .currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate() {
        return  new Date();
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void greetAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void greetLoudly(String[] args) {
        System.out.println("Hello");
    }

    Date sampleDate() {
        return  new Date();
    }

    Date timestampDate() {
        return  new Date();
    }

    void inspectTimeFlow() {
        long startTime =  System.currentTimeMillis();
        if (System
                .currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System
                .currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getClockDate() {
        return  new Date();
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void greetSoftly(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Ten empty iterations with no side effects and no delay; the other empty-loop methods below
     * are identical.
     */
    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void waitTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void burnCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void runEmptyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void countTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void iterateNothing() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void stallLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void tickIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void noOp() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
