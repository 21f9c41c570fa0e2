/*
 * Reads a named field by reflection, looking first among public fields, including inherited ones,
 * then among declared fields up the class chain.
 */
package app.reflect;

import java.lang.reflect.Field;

/**
 * @brief  通过反射机制获取字段值
 */
public class FieldReader {

    /**
     * @brief 获取给定对象作用的字段值
     * @description
     * 使用反射机制获取对象作用字段值。
     */
    public static Object getFieldValue(Class clazz, Object object, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        // Throws NoSuchFieldException when no class in the chain has the name; setAccessible
        // allows private fields to be read.
        Field field = findField(clazz, fieldName);
        field.setAccessible(true);
        return field.get(object);
    }

    public static Field findField(Class clazz, String name) throws NoSuchFieldException {
        try {
            return clazz.getField(name);
        } catch (NoSuchFieldException e) {
            // If no class in the chain declares the name, the exception from getField is rethrown,
            // not the last getDeclaredField one.
            while(true) {
                if (clazz != null) {
                    try {
                        return clazz.getDeclaredField(name);
                    } catch (NoSuchFieldException e1) {
                        clazz = clazz.getSuperclass();
                    }
                } else {
                    throw e;
                }
            }
        }
    }
}
