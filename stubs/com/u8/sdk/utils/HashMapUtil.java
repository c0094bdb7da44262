package com.u8.sdk.utils;

import org.apache.http.NameValuePair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Small replacement for the U8 SDK's utilities: the text that is signed, name=value pairs by name, joined by '&'. */
public class HashMapUtil
{
    public static String sort( List<NameValuePair> pairs )
    {
        List<NameValuePair> sorted = new ArrayList<NameValuePair>(pairs);
        Collections.sort(sorted, new Comparator<NameValuePair>()
        {
            @Override
            public int compare( NameValuePair a, NameValuePair b )
            {
                return a.getName().compareTo(b.getName());
            }
        });
        StringBuilder text = new StringBuilder();
        for ( NameValuePair pair : sorted )
        {
            if ( text.length() > 0 )
            {
                text.append('&');
            }
            text.append(pair.getName()).append('=').append(pair.getValue());
        }
        return text.toString();
    }
}
