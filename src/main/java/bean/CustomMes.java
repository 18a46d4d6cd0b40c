package bean;

//自定义消息
class CustomMes {
}
