/*
 * A Fastjson property pre-filter that limits serialization of one class to the property names
 * given in its JSONField annotations. The constructor reads those names from the class's declared
 * fields once. For each property, apply checks those names and an exclusion set, which callers
 * fill through the live set returned by getExcludedNames.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {

    // 显式标记了 json name 注解
    private final Set<String> annotatedNames = new HashSet<>();
    // 排除的字段
    private final Set<String> excludedNames = new HashSet<>();
    // 只处理该类中的字段
    private final Class<?> targetClass;

    public JsonFieldFilter(Class<? extends JsonBean> clazz) {
        this.targetClass = clazz;
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null){
                annotatedNames.add(annotation.name());
            }
        }
    }


    @Override
    public boolean apply(JSONSerializer jsonSerializer, Object o, String s) {
        // A null owner leaves nothing to filter, so the property is kept.
        if (o == null) return true;

        // Properties of other types pass through unchanged.
        if (targetClass != null && !targetClass.isInstance(o)) {
            return true;
        }

        // 排除的 字段
        if (excludedNames.contains(s)) {
            // An exclusion wins even over an annotated name.
            return false;
        }

        // 显式声明了 jsonName
        return annotatedNames.size() == 0 || annotatedNames.contains(s);

    }

    public Set<String> getExcludedNames() {
        return excludedNames;
    }

    public Set<String> getAnnotatedNames() {
        return annotatedNames;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }
}
