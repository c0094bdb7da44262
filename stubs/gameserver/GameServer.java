package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.u8.sdk.utils.HashMapUtil;
import com.u8.sdk.utils.MD5;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the game's login/pay server, on 127.0.0.1 (port 0 picks a free one). It checks each
 * post's sign against the key and answers "ct=user&ac=login" with a code and "ct=pay&ac=makeOrder"
 * with an order number, both made from the request; a wrong sign gets a state other than 1.
 */
public class GameServer
{
    private HttpServer server;
    private String key;
    private AtomicInteger orders = new AtomicInteger();

    public GameServer( int port, String key ) throws IOException
    {
        this.key = key;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler()
        {
            @Override
            public void handle( HttpExchange exchange ) throws IOException
            {
                byte[] body = answer(exchange.getRequestURI().getQuery(),
                    new String(exchange.getRequestBody().readAllBytes(), "UTF-8")).getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
    }

    public int getPort()
    {
        return server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }

    private String answer( String query, String body ) throws IOException
    {
        Map<String, String> form = new HashMap<String, String>();
        List<NameValuePair> signed = new ArrayList<NameValuePair>();
        for ( String field : body.split("&") )
        {
            String[] pair = field.split("=", 2);
            String name = URLDecoder.decode(pair[0], "UTF-8");
            String value = URLDecoder.decode(pair.length > 1 ? pair[1] : "", "UTF-8");
            form.put(name, value);
            if ( !name.equals("sign") )
            {
                signed.add(new BasicNameValuePair(name, value));
            }
        }
        try
        {
            JSONObject reply = new JSONObject();
            if ( !MD5.getMD5(key + HashMapUtil.sort(signed)).equals(form.get("sign")) )
            {
                reply.put("state", 0).put("msg", "sign mismatch");
            }
            else if ( "ct=user&ac=login".equals(query) )
            {
                String code = MD5.getMD5(form.get("app_uid") + "|" + form.get("app_token"));
                reply.put("state", 1).put("data", new JSONObject().put("code", code));
            }
            else if ( "ct=pay&ac=makeOrder".equals(query) )
            {
                String order = form.get("game_id") + "-" + orders.incrementAndGet() + "-" + form.get("cp_order_num");
                reply.put("state", 1).put("data", new JSONObject().put("pt_order_num", order));
            }
            else
            {
                reply.put("state", 0).put("msg", "unknown request " + query);
            }
            return reply.toString();
        }
        catch (JSONException e)
        {
            throw new IOException(e);
        }
    }
}
