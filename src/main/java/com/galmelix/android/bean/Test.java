package com.galmelix.android.bean;

/**
 * 测试实体类
 **/
public class Test
{
}
