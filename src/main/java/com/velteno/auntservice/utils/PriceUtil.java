package com.velteno.auntservice.utils;

import java.text.DecimalFormat;

/**
 * 描述:    计算工具类
 */
public class PriceUtil {

    //允许的最大位数
    public static final int TOTAL_NUMBER = 14;


    /**
     * 格式化金额
     *
     * @param total
     * @return
     */
    public static String formatTotal(double total) {
        // The input is in hundredths. For example, 12345 gives "123.45" and 5 gives "0.05". The
        // pattern always keeps at least one integer digit and exactly two decimals.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        return decimalFormat.format(total/100);
    }

    /**
     * 判断金额是否过大（14位）
     *
     * @param price 价格
     * @param count 数量
     * @return
     */
    public static boolean isOverLimitOfPrice(int price, int count){
        return isOverLimitOfPrice(price, count, PriceUtil.TOTAL_NUMBER);
    }

    /**
     * 判断钱和数是否超过指定位数
     *
     * @param price
     * @param count
     * @param permitNum
     * @return
     */
    public static boolean isOverLimitOfPrice(int price, int count, int permitNum) {
        int priceSize = getIntSize(price);
        int countSize = getIntSize(count);
        // For example, price 12345 (5 digits) and count 99 (counted as 3) give 5 + 3 + 4 = 12,
        // which does not exceed 14.
        return priceSize + countSize + 4 /*加总价保留两位小数点的4位*/ > permitNum;

    }

    /**
     * 计算数字长度，最少为3
     *
     * @param num
     * @return
     */
    public static int getIntSize(int num) {
        // Zero and negative numbers skip the loop and count as 3. For example, 7 gives 3 and
        // 123456 gives 6.
        int size = 0;
        while (num > 0) {
            size++;
            num = num / 10;
        }
        return Math.max(size, 3/*输入框的最小长度3位 "0.0"*/);
    }
}
