/*
 * Stores and loads the saved couplets as one XML file. read turns each dl element back into a DL,
 * and write replaces the whole file from a list. Both sides share the attribute names in FIELDS,
 * so a list written and read back keeps its order and its null fields: a null value is left out on
 * write, and a missing attribute reads as null. Neither method throws on I/O or parse errors; both
 * log the error and go on.
 */
package org.vv.business;

import android.util.Log;
import android.util.Xml;

import org.vv.vo.DL;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the saved couplets in an XML file: {@code <list><dl s=".." x=".." h=".." b=".."/></list>},
 * one element a couplet, in the order of the list.
 */
public class CacheService {
    private static final String TAG = CacheService.class.getSimpleName();
    /**
     * Attribute names in the same order as the values array built in write; changing one without
     * the other swaps fields on disk.
     */
    private static final String[] FIELDS = {"s", "x", "h", "b"};

    /**
     * The couplets in the file; an empty list when the file is missing or unreadable.
     */
    public static List<DL> read(File file) {
        List<DL> list = new ArrayList<>();
        if (!file.exists()) {
            return list;
        }
        try (InputStream in = new FileInputStream(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only dl start tags make a couplet; the list wrapper and any other tag is
                // skipped, and an absent attribute comes back as null.
                if (event == XmlPullParser.START_TAG && "dl".equals(parser.getName())) {
                    list.add(new DL(parser.getAttributeValue(null, "s"), parser.getAttributeValue(null, "x"),
                            parser.getAttributeValue(null, "h"), parser.getAttributeValue(null, "b")));
                }
            }
        } catch (IOException | XmlPullParserException e) {
            // Couplets parsed before the error stay in the returned list, so a broken file yields
            // the readable part before the break.
            Log.e(TAG, "read " + file, e);
        }
        return list;
    }

    /**
     * Replaces the file with the given couplets.
     */
    public static void write(List<DL> list, File file) {
        // Opening the stream truncates the file, so a failure midway leaves only what was written
        // up to that point.
        try (OutputStream out = new FileOutputStream(file)) {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, "list");
            for (DL dl : list) {
                serializer.startTag(null, "dl");
                String[] values = {dl.getS(), dl.getX(), dl.getH(), dl.getB()};
                for (int i = 0; i < FIELDS.length; i++) {
                    if (values[i] != null) {
                        serializer.attribute(null, FIELDS[i], values[i]);
                    }
                }
                serializer.endTag(null, "dl");
            }
            serializer.endTag(null, "list");
            serializer.endDocument();
        } catch (IOException e) {
            Log.e(TAG, "write " + file, e);
        }
    }
}
