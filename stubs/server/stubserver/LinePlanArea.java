// Part of the stand-in backend (stubs/server, see README): the line and network plans of the routing backend.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * GET https://routing.api.example/v4/lineplans: the plans of data set "lineplans" ({id, title, date});
 * GET https://routing.api.example/v4/files/{id}: that plan as a one-page PDF naming it, or 404.
 */
final class LinePlanArea implements Router.Area {

    @Override
    public void register(Router router) {
        router.get("routing.api.example", "/v4/lineplans", exchange -> exchange.json(StubServer.data("lineplans", JsonArray.class)));
        router.get("routing.api.example", "/v4/files/{id}", this::file);
    }

    private void file(Exchange exchange) throws IOException {
        for (JsonElement plan : StubServer.data("lineplans", JsonArray.class)) {
            JsonObject linePlan = plan.getAsJsonObject();
            if (linePlan.get("id").getAsString().equals(exchange.path("id"))) {
                exchange.send(200, "application/pdf", pdf(linePlan.get("title").getAsString()));
                return;
            }
        }
        exchange.json(404, "{\"errorCode\":1004,\"message\":\"no such plan\"}");
    }

    /** A minimal PDF 1.4 document: one A4 page with the text in Helvetica. */
    static byte[] pdf(String text) {
        String safe = text.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 24 Tf 72 770 Td (" + safe + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
