/*
 * Shared helpers for the module list, reached through a lazily created singleton. They map objects
 * between types through a JSON round trip, filter lists by reflected field text, convert Persian
 * digits, convert dp to pixels and build sized title spans. modelMapper is the core of the
 * mapping: listModelMapper and addUnselectedToList call it for each element, and
 * FullModuleFragment builds its lists this way. listFilter reads values through getFieldValue,
 * which sees only fields declared on the object's own runtime class.
 */
package com.example.fullmodulelist;

import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.util.Log;

import androidx.annotation.Keep;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

@Keep
class FullModuleListTools {
    private static FullModuleListTools sInstance;

    public FullModuleListTools() {}

    /**
     * Looks only at fields declared on the runtime class, not inherited ones. Returns the value's
     * toString, or null when no field has that name, its value is null, or it can't be read.
     */
    private <T> String getFieldValue(T modles, String fieldName) {
        for (Field field : modles.getClass().getDeclaredFields()) {
            String name = field.getName();
            if (name.equals(fieldName)) {
                try {
                    field.setAccessible(true);
                    Object o = field.get(modles);
                    if (null != o) {
                        return o.toString();
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    Log.d("ContentValues", "listSearch: " + e);
                }
            }
        }
        return null;
    }

    /**
     * Creation and lookup both run under the class lock, so concurrent first calls share one
     * instance.
     */
    public static FullModuleListTools inst() {
        synchronized (FullModuleListTools.class) {
            if (sInstance == null) {
                sInstance = new FullModuleListTools();
            }
            return sInstance;
        }
    }

    /**
     * Each of the ten digits is replaced by the Latin digit at the same index, and then the
     * separator is replaced by a comma. Other characters pass through unchanged, so "۱۲a" becomes
     * "12a". A null argument throws NullPointerException.
     */
    public static String toNumberLatin(String persianNumber) {
        final String[] persianNumbers = new String[]{"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};
        final String[] latinNumbers = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        final String[][] toReplace = new String[][]{persianNumbers, latinNumbers};
        for (int i = 0; i < 10; i++) {
            persianNumber = persianNumber.replace(toReplace[0][i], toReplace[1][i]);
        }
        persianNumber = persianNumber.replace("٬", ",");
        return persianNumber;
    }

    public int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) ((dp * density) + 0.5f);
    }

    public SpannableString getCustomTitle(String title) {
        return getCustomTitle(title, 0);
    }

    public SpannableString getCustomTitle(String title, int fontSize) {
        return getCustomTitle(title, fontSize, 0);
    }

    /**
     * A fontSize of 0 selects the default of 13. The span covers the whole title, and because it
     * is exclusive at both ends, text inserted at either edge doesn't take the span.
     */
    public SpannableString getCustomTitle(String title, int fontSize, int style) {

        CustomTitleSpan sp1 = new CustomTitleSpan("");
        sp1.fontSize = 13;
        if (fontSize != 0) {
            sp1.fontSize = fontSize;
        }

        SpannableString sp2 = new SpannableString(title);
        sp2.setSpan(sp1, 0, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp2;
    }

    /**
     * Applies the same size on both the measure and the draw pass, so measured width and rendered
     * text agree.
     */
    public final class CustomTitleSpan extends TypefaceSpan {
        public int fontSize;

        public CustomTitleSpan(String family) {
            super(family);
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            applyCustomTypeFace(ds);
        }

        @Override
        public final void updateMeasureState(TextPaint paint) {
            applyCustomTypeFace(paint);
        }

        /**
         * Clears the typeface and sets the text size to fontSize converted from dp. For example,
         * 13 at density 2 gives 26.5, which the cast truncates to 26 px.
         */
        private void applyCustomTypeFace(Paint paint) {

            Typeface face = null;
            paint.setTypeface(face);
            paint.setTextSize(FullModuleListTools.inst().dpToPx(fontSize));
        }
    }

    /**
     * Returns a new list whose first element is the no-selection entry with code "-1", followed by
     * the mapped inputs in order. FullModuleFragment.onModelSelected treats that code as clearing
     * the choice.
     */
    public <G> List<FullModuleItemListModel> addUnselectedToList(List<G> model) {
        List<FullModuleItemListModel> models = new ArrayList<>();
        List<FullModuleItemListModel> realData = listModelMapper(model, FullModuleItemListModel.class);
        FullModuleItemListModel md = new FullModuleItemListModel();
        md.setName("بدون انتخاب");
        md.setCode("-1");
        models.add(md);
        models.addAll(1, realData);
        return models;
    }

    /**
     * Maps each element in order with modelMapper. Any throw, including from a null input list,
     * ends the loop and returns what was mapped so far, so the result can be empty or shorter than
     * the input.
     */
    public <T, G> List<T> listModelMapper(List<G> model, Class<T> cls) {
        List<T> models = new ArrayList<>();
        try {
            for (int i = 0; i < model.size(); i++)
                models.add(modelMapper(model.get(i), cls));
        } catch (Exception ignored){}

        return models;
    }

    /**
     * Copies an object into another type by writing it to JSON with its runtime class and reading
     * that JSON back as cls. Values carry over between fields with matching JSON names, and names
     * absent from cls are ignored.
     */
    public <T, G> T modelMapper(G model, Class<T> cls) {
        // Build the mapper used for reading the JSON back into the target type
        com.google.gson.internal.Excluder exclusion = com.google.gson.internal.Excluder.DEFAULT;
        LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
        com.google.gson.FieldNamingPolicy namingPolicy = com.google.gson.FieldNamingPolicy.IDENTITY;
        HashMap creators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        ToNumberPolicy objectStrategy = ToNumberPolicy.DOUBLE;
        ToNumberPolicy numberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        LinkedList filters = new LinkedList<>();
        int size = factories.size();
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        boolean supported = com.google.gson.internal.sql.SqlTypesSupport.SUPPORTS_SQL_TYPES;
        HashMap creatorsCopy = new HashMap<>(creators);
        ArrayList factoriesCopy = new ArrayList<>(factories);
        ArrayList hierarchyCopy = new ArrayList<>(hierarchyFactories);
        ArrayList filtersCopy = new ArrayList<>(filters);
        com.google.gson.Gson mapper = new com.google.gson.GsonBuilder().create();
        com.google.gson.Gson serializer = new com.google.gson.Gson();

        String json;
        // A null model is written as a JSON null instead of an object.
        if (model == null) {
            JsonNull nullElement = JsonNull.INSTANCE;
            StringWriter writer = new StringWriter();
            try {
                if (false) {
                    throw (IOException) null;
                }
                serializer.toJson(nullElement, serializer.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        } else {
            Class modelClass = model.getClass();
            StringWriter writer = new StringWriter();
            try {
                if (false) {
                    throw (IOException) null;
                }
                serializer.toJson(model, modelClass, serializer.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        }
        Object result = null;

        try {
            // If fromJson throws, result stays the blank instance from newInstance; if cls can't
            // be instantiated, result is null. Exceptions while writing the JSON aren't caught
            // here and reach the caller.
            result = cls.newInstance();
            result = mapper.fromJson(json, cls);
        } catch (Exception ignored){}

        return (T) result;
    }

    /**
     * Collects declared fields level by level up the superclass chain, instantiating each level.
     * The walk ends at Object, so a level without fields of its own doesn't stop it early. Any
     * exception returns the fields gathered so far.
     */
    public <T> ArrayList<Field> getDeclaredModel(T model) {
        // Fields are added from the model's own class first and then each superclass in turn, so
        // the list runs from subclass toward Object.
        ArrayList<Field> result = new ArrayList<>();
        try {
            Object instance = model.getClass().newInstance();
            Field[] declaredFields = instance.getClass().getDeclaredFields();
            while (instance.getClass() != Object.class) {
                Collections.addAll(result, declaredFields);
                declaredFields = instance.getClass().getSuperclass().getDeclaredFields();
                Object pInstance = instance.getClass().getSuperclass().newInstance();
                instance = pInstance;
            }
        } catch (Exception ignored) {}
        return result;
    }

    /**
     * Same walk as the instance overload, but it starts by instantiating the class itself. A null
     * class, or one without an accessible no-arg constructor, yields an empty list.
     */
    public <T> ArrayList<Field> getDeclaredModel(Class<T> model) {
        ArrayList<Field> result = new ArrayList<>();
        try {
            T instance1 = model.newInstance();
            Object instance  = instance1;
            Field[] declaredFields = instance.getClass().getDeclaredFields();
            while (instance.getClass() != Object.class) {
                Collections.addAll(result, declaredFields);
                declaredFields = instance.getClass().getSuperclass().getDeclaredFields();
                Object pInstance = instance.getClass().getSuperclass().newInstance();
                instance = pInstance;
            }
        } catch (Exception ignored) {}
        return result;
    }

    /**
     * Wraps one object as a one-element list, so the result is either that object alone or empty.
     */
    public <T> List<T> listFilter(T models, String inField, String searchPhrase) {
        return listFilter(Collections.singletonList(models), Collections.singletonList(inField), searchPhrase);
    }

    public <T> List<T> listFilter(T models, List<String> inFieldList, String searchPhrase) {
        return listFilter(Collections.singletonList(models), inFieldList, searchPhrase);
    }

    public <T> List<T> listFilter(List<T> listModels, String inField, String searchPhrase) {
        return listFilter(listModels, Collections.singletonList(inField), searchPhrase);
    }

    /**
     * An empty phrase returns listModels itself, not a copy. A null phrase throws
     * NullPointerException.
     */
    public <T> List<T> listFilter(List<T> listModels, List<String> inFieldList, String searchPhrase) {
        if (searchPhrase.isEmpty()) {
            return listModels;
        }

        List<T> listResult = new ArrayList<>();

        for (T tmpModel : listModels) {

            // Fields are tried in list order, and a missing or null field is skipped. A model is
            // added at most once, on the first field that matches every word.
            for (String name : inFieldList) {
                String data = getFieldValue(tmpModel, name);

                if (data == null) {
                    continue;
                }

                boolean find = true;
                // The phrase splits on single spaces, and every word must appear, ignoring case,
                // in the same field's value. For the phrase "red 12", a model with name "Red
                // Apple" and code "12" fails, while name "Red 12" matches. Consecutive spaces
                // yield an empty word, which every value contains.
                for (String word : searchPhrase.split(" ")) {
                    if (!data.toLowerCase().contains(word.toLowerCase())) {
                        find = false;
                        break;
                    }
                }
                if (find) {
                    listResult.add(tmpModel);
                    break;
                }
            }
        }

        return listResult;
    }
}
