package me.jessyan.armscomponent.commonsdk.core;

/**
 * <pre>
 *     desc   : 定义项目与项目之间 EventBus 所用到的 key
 * </pre>
 */
public interface EventBusHub {
}
