package labserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the lab's admin-panel API, which cannot be had here: a small HTTP server on 127.0.0.1 that
 * answers the app's calls (POST of a JSON body to /api.v2/?call, headers clientid and apikey) from the
 * catalogue in lab-data.json beside it, and keeps registrations, test requests, payments and photos in
 * memory for the run. Uploaded photos are served over GET at /images/N.
 */
public class LabServer {

    private final JSONObject data;
    private final String apiKey;
    private final Map<Integer, JSONObject> patients = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> requests = new LinkedHashMap<>();
    private final Map<Integer, byte[]> images = new LinkedHashMap<>();
    private String base;

    LabServer(JSONObject data) throws JSONException {
        this.data = data;
        this.apiKey = data.getString("api_key");
    }

    /** Starts the server on a free port of 127.0.0.1 and answers its address, e.g. http://127.0.0.1:40123 */
    public static String start() throws IOException, JSONException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/labserver/lab-data.json")), StandardCharsets.UTF_8);
        LabServer lab = new LabServer(new JSONObject(text));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api.v2/", lab::api);
        server.createContext("/images/", lab::image);
        server.start();
        lab.base = "http://127.0.0.1:" + server.getAddress().getPort();
        return lab.base;
    }

    private synchronized void api(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            if (!apiKey.equals(exchange.getRequestHeaders().getFirst("apikey"))) {
                answer = answer("401", "api key not valid");
            } else {
                answer = call(String.valueOf(exchange.getRequestURI().getQuery()), body);
            }
        } catch (JSONException | RuntimeException e) {
            answer = answer("400", "bad request: " + e.getMessage());
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        byte[] image = name.matches("\\d+") ? images.get(Integer.valueOf(name)) : null;
        if (image == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "image/*", image);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject call(String name, JSONObject body) throws JSONException {
        switch (name) {
            case "get_test":
                return getTest(body);
            case "get_all_test":
                return answer("200", catalogue(null, null, ""));
            case "get_department":
                return answer("200", data.getJSONArray("departments"));
            case "getcity":
                return answer("200", data.getJSONArray("cities"));
            case "getgender":
                return answer("200", data.getJSONArray("genders"));
            case "add_update_reg":
                return register(body);
            case "get_patient":
                return accountPatients(body);
            case "add_test_request":
                return testRequest(body);
            case "add_payment":
                return payment(body);
            case "get_pat_info":
                return patientInfo(body);
            case "set_pat_image":
                return addImage(body);
            case "delete_pat_image":
                return deleteImage(body);
            default:
                return answer("404", "unknown call " + name);
        }
    }

    private static JSONObject answer(String code, Object message) {
        try {
            return new JSONObject().put("code", code).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject getTest(JSONObject body) throws JSONException {
        JSONArray all = catalogue(body.optString("test_type"), body.optString("iddept", null), body.optString("search_str"));
        int page = Math.max(body.optInt("page", 1), 1);
        int limit = Math.max(body.optInt("page_limit", 50), 1);
        JSONArray pageItems = new JSONArray();
        for (int i = (page - 1) * limit; i < Math.min(all.length(), page * limit); i++) {
            pageItems.put(all.get(i));
        }
        return answer("200", pageItems);
    }

    /** The catalogue entries of a type (null: all) and department (null or 0: all) whose name holds search */
    private JSONArray catalogue(String type, String iddept, String search) throws JSONException {
        JSONArray tests = data.getJSONArray("tests");
        JSONArray found = new JSONArray();
        for (int i = 0; i < tests.length(); i++) {
            JSONObject test = new JSONObject(tests.getJSONObject(i).toString());
            if ((type != null && !type.equals(test.getString("test_type")))
                    || (iddept != null && !iddept.isEmpty() && !iddept.equals("0") && !iddept.equals(test.getString("departmentid")))
                    || !test.getString("test_name").toLowerCase().contains(search.toLowerCase())) {
                continue;
            }
            test.put("dept_name", department(test.getString("departmentid")).getString("dept_name"));
            test.put("pic_url", base + "/images/" + test.getString("idtest"));
            test.put("idwing", "0").put("wing_name", "").put("wing", "");
            found.put(test);
        }
        return found;
    }

    private JSONObject department(String iddept) throws JSONException {
        JSONArray departments = data.getJSONArray("departments");
        for (int i = 0; i < departments.length(); i++) {
            if (departments.getJSONObject(i).getString("iddept").equals(iddept)) {
                return departments.getJSONObject(i);
            }
        }
        return new JSONObject().put("dept_name", "");
    }

    private JSONObject register(JSONObject body) throws JSONException {
        int idpat = body.optInt("idpat", 0);
        if (body.optString("pname").trim().isEmpty() || body.optString("email").isEmpty()) {
            return answer("400", "name and e-mail are required");
        }
        JSONObject patient = patients.get(idpat);
        if (idpat != 0 && patient == null) {
            return answer("404", "no patient " + idpat);
        }
        if (patient == null) {
            idpat = patients.size() + 1;
            patient = new JSONObject().put("idpat", idpat).put("regno", String.format("REG%05d", idpat)).put("photos", new JSONArray());
            patients.put(idpat, patient);
        }
        for (String key : new String[]{"pname", "email", "mob", "address", "idcity", "idcat", "age", "longitude", "latitude", "fcm_token"}) {
            patient.put(key, body.optString(key));
        }
        String imagedata = body.optString("imagedata");
        patient.put("pic_path", imagedata.isEmpty() ? "" : storeImage(imagedata));
        JSONObject record = new JSONObject(data.getJSONObject("settings").toString());
        for (String key : new String[]{"idpat", "regno", "pname", "email", "mob", "pic_path"}) {
            record.put(key, patient.get(key));
        }
        record.put("api_key", apiKey);
        return answer("200", new JSONArray().put(record));
    }

    private JSONObject accountPatients(JSONObject body) throws JSONException {
        JSONObject holder = patients.get(body.optInt("idpat"));
        if (holder == null) {
            return answer("404", "no patient " + body.optString("idpat"));
        }
        JSONArray list = new JSONArray();
        for (JSONObject patient : patients.values()) {
            if (patient.getString("email").equalsIgnoreCase(holder.getString("email"))) {
                list.put(new JSONObject().put("patid", patient.getString("idpat")).put("pname", patient.getString("pname")));
            }
        }
        return answer("200", list);
    }

    private JSONObject testRequest(JSONObject body) throws JSONException {
        JSONObject patient = patients.get(body.optInt("idpat"));
        JSONArray alltest = body.optJSONArray("alltest");
        if (patient == null || alltest == null || alltest.length() == 0) {
            return answer("400", patient == null ? "no such patient" : "no test requested");
        }
        JSONArray tests = catalogue(null, null, "");
        double amount = 0;
        for (int i = 0; i < alltest.length(); i++) {
            String testid = alltest.getJSONObject(i).optString("testid");
            JSONObject test = null;
            for (int j = 0; j < tests.length(); j++) {
                if (tests.getJSONObject(j).getString("idtest").equals(testid)) {
                    test = tests.getJSONObject(j);
                }
            }
            if (test == null) {
                return answer("400", "no test " + testid);
            }
            amount += test.getDouble("offer_price");
        }
        int ltid = requests.size() + 1;
        requests.put(ltid, new JSONObject().put("ltid", ltid).put("idpat", patient.get("idpat"))
                .put("drname", body.optString("drname")).put("alltest", alltest).put("amount", amount));
        return answer("200", "Test request " + ltid + " booked for " + patient.getString("pname"))
                .put("amount", String.valueOf(amount)).put("ltid", String.valueOf(ltid));
    }

    private JSONObject payment(JSONObject body) throws JSONException {
        JSONObject request = requests.get(body.optInt("ltid"));
        if (request == null || body.optString("paymentid").isEmpty()) {
            return answer("400", request == null ? "no test request " + body.optString("ltid") : "no payment id");
        }
        request.put("paymentid", body.getString("paymentid")).put("paid", body.optDouble("amount"));
        return answer("200", "Payment recorded for request " + request.get("ltid"));
    }

    private JSONObject patientInfo(JSONObject body) throws JSONException {
        JSONObject patient = patients.get(body.optInt("idpat"));
        return patient == null ? answer("404", "no patient " + body.optString("idpat")) : answer("200", new JSONArray().put(patient));
    }

    private JSONObject addImage(JSONObject body) throws JSONException {
        JSONObject patient = patients.get(body.optInt("idpat"));
        if (patient == null || body.optString("imagedata").isEmpty()) {
            return answer("400", patient == null ? "no such patient" : "no image");
        }
        String url = storeImage(body.getString("imagedata"));
        patient.getJSONArray("photos").put(url);
        return answer("200", url);
    }

    private JSONObject deleteImage(JSONObject body) throws JSONException {
        JSONObject patient = patients.get(body.optInt("idpat"));
        JSONArray photos = patient == null ? new JSONArray() : patient.getJSONArray("photos");
        String url = body.optString("url");
        for (int i = 0; i < photos.length(); i++) {
            if (photos.getString(i).equals(url)) {
                photos.remove(i);
                images.remove(Integer.valueOf(url.substring(url.lastIndexOf('/') + 1)));
                return answer("200", "photo removed");
            }
        }
        return answer("404", "no photo " + url);
    }

    private String storeImage(String base64) {
        int id = 1000 + images.size() + 1;
        while (images.containsKey(id)) {
            id++;
        }
        images.put(id, Base64.getMimeDecoder().decode(base64));
        return base + "/images/" + id;
    }
}
