/*
 * Walks a GroMore mediation ad object by reflection to reach the underlying ad-network object it
 * wraps. findCore scans every field in the ad object's class chain for a value whose class chain
 * includes the SDK's header-bidding request core. Depending on the ad type, it may swap that core
 * for a proxy's handler, then scans the core's fields for a value from a recognised network
 * package. concat merges field arrays across superclasses, hasSuperclassNamed tests a class chain,
 * and findFieldByClassName opens a wrapper one level to reach the network object. Failures while
 * reading fields are caught and passed to log, which prints nothing.
 */
package app.reflect;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * @brief  Ad Core 核心逻辑
 */
public class AdCoreFinder {

    /**
     * groMore 平台核心代码： 逐层反射查找底层广告平台对象
     */
    public static Object findCore(Object adObject, int type) {
        // Returns the first ad-network object found under adObject. Returns null when adObject is
        // null, when no field holds the bidding core, or when no field of the resolved object
        // matches a known package.
        Object core = null;
        if (adObject != null) {
            // getDeclaredFields omits inherited fields, so each superclass's declared fields are
            // appended until the chain ends.
            Field[] fields = adObject.getClass().getDeclaredFields();
            Class<?> curClass = adObject.getClass();
            while ((curClass = curClass.getSuperclass()) != null) {
                fields = concat(fields, curClass.getDeclaredFields());
            }
            // The first field whose value's class chain includes the bidding core wins. A null
            // value makes hasSuperclassNamed throw, and that exception is caught, so the scan
            // moves on.
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    core = field.get(adObject);
                    if (hasSuperclassNamed(core, "com.bytedance.msdk.core.corelogic.TTAdHeaderBidingRequestCore")) {
                        break;
                    }
                } catch (Throwable e) {
                    log(e.getMessage());
                }
                // 当前字段不是竞价核心对象，全部未命中时结果为 null
                core = null;
            }

            if (core != null) {
                try {
                    Object lastCore = null;
                    // 根据广告类型处理核心对象
                    switch (type) {
                        // Type 1 reads the core's field b and type 2 reads field a. Any other type
                        // leaves lastCore null, so core stays the bidding core.
                        case 1:
                            log("groMore core isProxyObject is splash, type: " + type);
                            lastCore = FieldReader.getFieldValue(core.getClass(), core, "b");
                            break;  // 开屏广告类型
                        case 2:
                            log("groMore core isProxyObject rewardVideo, type: " + type);
                            lastCore = FieldReader.getFieldValue(core.getClass(), core, "a");
                            break;  // 激励视频广告类型
                        default:
                            break;
                    }

                    // Only a dynamic proxy is unwrapped: its field h holds the handler, which
                    // replaces core when it is an InvocationHandler or a Class. A non-proxy
                    // lastCore is discarded, and the scan below runs on the bidding core itself.
                    if (lastCore != null && lastCore instanceof Proxy) {
                        log("groMore core object is proxy");
                        Object handler = FieldReader.getFieldValue(lastCore.getClass(), lastCore, "h");
                        if (handler != null) {
                            if (handler instanceof InvocationHandler) {
                                log("groMore core object is InvocationHandler");
                                core = handler;
                            } else if (handler instanceof Class) {
                                log("groMore core object is Class");
                                core = handler;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }  else {
                log("groMore core result is null");
            }

            // 处理核心对象的成员变量，查找广告实例或客户对象
            if (core != null) {
                // Same superclass merge as above, applied to the resolved core.
                Field[] coreFields = core.getClass().getDeclaredFields();
                Class coreClass = core.getClass();
                while ((coreClass = coreClass.getSuperclass()) != null) {
                    coreFields = concat(coreFields, coreClass.getDeclaredFields());
                }

                for (Field field : coreFields) {
                    try {
                        field.setAccessible(true);
                        Object value = field.get(core);
                        if (value != null) {
                            String clazzName = value.getClass().getName();
                            // 根据不同广告对象类型返回结果
                            if (!clazzName.contains("com.qq.e.ads") && !clazzName.contains("com.kwad")) {
                                if (!clazzName.contains("com.bytedance.sdk.openadsdk") && !clazzName.contains("com.mbridge.msdk")) {
                                    if (clazzName.contains("com.baidu.mobads.sdk")) {
                                        log("csj clazzName = " + clazzName);
                                        return value;
                                    }
                                } else {
                                    log("csj clazzName = " + clazzName);
                                    return value;
                                }
                            } else {
                                log("csj clazzName = " + clazzName);
                                return value;
                            }

                            // A wrapper is recognised by a substring of its class name and opened
                            // one level with findFieldByClassName. Its result is returned even
                            // when null, which ends the scan.
                            if (clazzName.contains("v2.txadn.Customer")) {
                                log("gdt clazzName =" + clazzName);
                                Object networkObject = findFieldByClassName(value, "com.qq.e.ads");
                                log("this gdt clazz value = " + networkObject);
                                return networkObject;
                            } else if (clazzName.contains("adn.bd.Customer")) {
                                log("bd clazzName =" + clazzName);
                                Object networkObject = findFieldByClassName(value, "com.baidu.mobads.sdk");
                                log("this bd clazz value = " + networkObject);
                                return networkObject;
                            } else if (clazzName.contains("adn.bd.interstitial.Customer")) {
                                log("bd clazzName =" + clazzName);
                                Object networkObject = findFieldByClassName(value, "com.baidu.mobads.sdk");
                                log("this bd clazz value = " + networkObject);
                                return networkObject;
                            } else if (clazzName.contains("adn.bd.full.Customer")) {
                                log("bd clazzName =" + clazzName);
                                Object networkObject = findFieldByClassName(value, "com.baidu.mobads.sdk");
                                log("this bd clazz value = " + networkObject);
                                return networkObject;
                            } else if (clazzName.contains("adn.ks.Customer")) {
                                log("ks clazzName =" + clazzName);
                                Object networkObject = findFieldByClassName(value, "com.kwad");
                                log("this ks clazz value = " + networkObject);
                                return networkObject;
                            }
                        }
                    } catch (Throwable e) {
                    }
                }
            }

            // Reached when no field of the core matched a package or a wrapper name.
            return null;
        } else {
            log("groMore searchCore object is null");
            return null;
        }
    }

    /**
     * @brief 日志打印接口，当前不输出
     */
    public static void log(String content) {
    }

    /**
     * @brief 检查对象的类或其父类是否为指定类名
     */
    public static boolean hasSuperclassNamed(Object object, String superClassName) {
        // Starts with the object's own class, so an exact class match counts as well as any
        // superclass. A null object throws NullPointerException here, which findCore's catch
        // absorbs.
        Class current = object.getClass();
        // The prefix gains one dash per level, so each logged class name is indented by its depth
        // in the chain.
        String superText = "-";
        do {
            log(superText + current.getName());
            if (current.getName().equals(superClassName)) {
                return true;
            }
            superText = superText + "-";
            current = current.getSuperclass();
        } while (current != null);
        return false;
    }

    /**
     * @brief 合并两个数组
     */
    public static <T> T[] concat(T[] first, T... second) {
        // The result takes first's component type; for example, 3 fields plus 2 gives a 5-element
        // Field array with first's entries at the front.
        Class type = first.getClass().getComponentType();
        T[] result = (T[]) Array.newInstance(type, first.length + second.length);
        System.arraycopy(first, 0, result, 0, first.length);

        // On a store failure, an IllegalArgumentException naming both types is thrown when
        // second's element type cannot go into first's array type; otherwise the original
        // exception is rethrown.
        try {
            System.arraycopy(second, 0, result, first.length, second.length);
            return result;
        } catch (ArrayStoreException e) {
            Class<?> secondType = second.getClass().getComponentType();
            if (!type.isAssignableFrom(secondType)) {
                throw new IllegalArgumentException("Cannot store " + secondType.getName() + " in an array of " + type.getName(), e);
            } else {
                throw e;
            }
        }
    }

    /**
     * @brief 在对象的字段中查找与给定类名匹配的字段
     */
    public static Object findFieldByClassName(Object object, String packageName) {
        if (object != null && packageName != null) {
            // 遍历对象的所有字段，使其可访问，并检查字段的类名是否包含指定的包名，如果找到匹配的字段则返回该字段的值
            for (Field field : object.getClass().getDeclaredFields()) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(object);
                    if (value != null && value.getClass().getName().contains(packageName)) {
                        return value;
                    }
                } catch (Throwable e) {
                    log(e.getMessage());
                }
            }

            // No field held a matching value.
            return null;
        } else {
            return null;
        }
    }
}
