package com.project.sketchpad.photo.utils;

import com.project.sketchpad.Api.ApiUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;

/**
 * Sends a file to the class server at ApiUtils.ServerIp, port ApiUtils.ServerPort_Send: its name
 * (writeUTF), its length (writeLong), then its bytes.
 */
public class Upload {

	public void uploadFile(File file) {
		try {
			byte[] bytes = Files.readAllBytes(file.toPath());
			Socket socket = new Socket(ApiUtils.ServerIp,
					Integer.parseInt(ApiUtils.ServerPort_Send));
			try {
				DataOutputStream out = new DataOutputStream(socket.getOutputStream());
				out.writeUTF(file.getName());
				out.writeLong(bytes.length);
				out.write(bytes);
				out.flush();
				// The server closes the connection once it has stored the file.
				socket.getInputStream().read();
			} finally {
				socket.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
