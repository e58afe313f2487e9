/*
 * Static helpers for random numbers, angles, distances, circle hit tests and rounding. The
 * GameObject overloads pass each object's position to the Vector2 versions.
 */
package com.quadavo.candymove.util;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.candymove.game.objects.GameObject;

import java.math.BigDecimal;
import java.util.Random;

public class MathEx {

    public static int randInt(int min, int max) {
        // Each call makes a new Random. Both ends are included: randInt(2, 5) calls nextInt(4) + 2
        // and gives 2 to 5. If max is less than min, nextInt gets a bound of zero or less and
        // throws IllegalArgumentException.
        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }

    public static double randDouble(double min, double max) {
        Random r = new Random();
        // The result lies in [min, max), since nextDouble never returns 1.
        double randomValue = min + (max - min) * r.nextDouble();
        return randomValue;
    }

    public static float randFloat(float min, float max) {
        Random r = new Random();
        float randomValue = min + (max - min) * r.nextFloat();
        return randomValue;
    }

    public static float getAngle(Vector2 point1, Vector2 point2) {
        float dx = point2.x - point1.x;
        // With dy negated, the branches map atan2 onto (0, 2π] counter-clockwise. A point above
        // gives atan2(-1, 0) = -π/2, so π/2. A point below gives π/2, so 3π/2. A point directly
        // right, or the same point, gives 0, so 2π.
        float dy = -(point2.y - point1.y);
        float inRads = (float) Math.atan2(dy, dx);
        if (inRads < 0) {
            inRads = Math.abs(inRads);
        } else {
            inRads = (float) (2 * Math.PI - inRads);
        }
        return inRads;
    }

    public static float getAngleDegree(Vector2 point1, Vector2 point2) {
        return (float) Math.toDegrees(getAngle(point1, point2));
    }

    public static float getDistance(Vector2 point1, Vector2 point2) {
        return (float) Math.sqrt(Math.pow(point2.x - point1.x, 2) + Math.pow(point2.y - point1.y, 2));
    }

    public static float pow(float value, float n) {
        return (float) Math.pow(value, n);
    }

    public static float pow(float value) {
        return MathEx.pow(value, 2);
    }

    public static float getDistance(GameObject obj1, GameObject obj2) {
        return MathEx.getDistance(obj1.getPosition(), obj2.getPosition());
    }

    public static float getAngleDegree(GameObject obj1, GameObject obj2) {
        return MathEx.getAngleDegree(obj1.getPosition(), obj2.getPosition());
    }

    public static boolean pointInCircle(GameObject obj, Vector2 point) {
        Vector2 center = obj.getPosition();
        float radius = obj.getRadius();
        return MathEx.pointInCircle(center, point, radius);
    }

    public static boolean pointInCircle(Vector2 center, Vector2 point, float radius) {
        // Compares squared distances, so no square root is needed. The test is strict, so a point
        // exactly on the edge counts as outside.
        return (MathEx.pow(point.x - center.x) + MathEx.pow(point.y - center.y)) < MathEx.pow(radius);
    }


    public static float round(float value, int decimalPlace) {
        // Scales, rounds to the nearest whole number, then scales back. For example,
        // round(2.71828f, 2) gives 271.828, then 272, then 2.72.
        return (float) (Math.round(value * Math.pow(10, decimalPlace)) / Math.pow(10, decimalPlace));
    }

    public static float roundBigDecimal(float d, int decimalPlace) {
        // Float.toString gives the shortest decimal form, so half-up rounding works on those
        // digits. For example, 0.125f rounded to 2 places gives 0.13.
        BigDecimal bd = new BigDecimal(Float.toString(d));
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    public static double normalizeAngle(double value, double start, double end) {
        double width = end - start;
        double offsetValue = value - start;
        // Wraps value into [start, end). For example, normalizeAngle(370, 0, 360) has an offset of
        // 370 and a floor of 1, so it returns 370 - 360 = 10.
        return (offsetValue - (Math.floor(offsetValue / width) * width) + start);

    }

    public static boolean positionEquals(Vector2 position1, Vector2 position2) {
        // Exact float comparison, so positions that differ by any rounding amount are not equal.
        return (position1.x == position2.x && position1.y == position2.y);
    }
}
