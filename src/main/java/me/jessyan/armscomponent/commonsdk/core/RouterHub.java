package me.jessyan.armscomponent.commonsdk.core;

/**
 * @description 定义项目与项目之间的路由路径及传参key
 */
public interface RouterHub {
}
