package com.project.webservice;

import com.project.sketchpad.Api.ApiUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Calls the class web service at ApiUtils.WebServiceUrl.
 */
public class DBUtil {

	/**
	 * Posts the student's image file to the service's setImage method: the student in the query,
	 * the image bytes as the body.
	 */
	public void setImage(String student, String imagePath) {
		try {
			byte[] bytes = Files.readAllBytes(Paths.get(imagePath));
			URL url = new URL(ApiUtils.WebServiceUrl + "/setImage?student="
					+ URLEncoder.encode(student, "UTF-8"));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "image/jpeg");
			OutputStream out = conn.getOutputStream();
			out.write(bytes);
			out.close();
			conn.getResponseCode();
			conn.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
