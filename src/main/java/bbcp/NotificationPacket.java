/*
 * Encodes one notification item as a type byte, two ASCII code bytes, up to 16 bytes of UTF-8
 * text, and a closing zero byte.
 */
package bbcp;

import im.evrolio.lib.devices.bryton.bbcp.BbcpValidationException;

import java.io.UnsupportedEncodingException;

public class NotificationPacket {
	private byte type;
	private String code;
	private String text;
	public NotificationPacket( byte type,String code,String text){
		this.type=type;
		this.code=code;
		this.text=text;
	}
	public byte[] encode() throws BbcpValidationException{
		
		try {
			int length=4;
			int size=16;
			byte[] codeBytes=this.code.getBytes("US-ASCII");
			
			byte textBytes[]=null;
			if(!this.text.isEmpty()){
				textBytes=this.text.getBytes("UTF-8");
				size=(textBytes.length>16?16:textBytes.length);
				length+=size;
			}
			byte[] buffer=new byte[length];
			buffer[0]=this.type;
			// The code needs at least two bytes or arraycopy throws; only two are kept. Text "Hi"
			// gives 6 bytes: type, two code bytes, 'H', 'i', 0.
			System.arraycopy(codeBytes, 0, buffer, 1, 2);
			if (textBytes!=null){
				System.arraycopy(textBytes, 0,buffer, 3, size);
			}
			buffer[length-1]='\0';
			return buffer;
		} catch (UnsupportedEncodingException e) {
			throw new BbcpValidationException(e.getMessage());
		}
	}
}
